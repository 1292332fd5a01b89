/*
 * A Function0 factory whose every invoke builds a fresh snapshot MutableState from the owner. For
 * index 0 the state holds the owner's palette; for any other index it holds a new PaletteMode made
 * from the palette mode's string value.
 */
package app.clock.worldclock;

import kotlin.jvm.functions.Function0;

import app.clock.model.PaletteMode;

import androidx.compose.runtime.SnapshotStateKt;

// поставщик состояния для WorldClockData: режим 0 — сама палитра, иначе — PaletteMode из её значения
public final class WorldClockDetailSupplier implements Function0 {
    public final int index;
    public final WorldClockData owner;

    public WorldClockDetailSupplier(WorldClockData worldClockData, int mode) {
        this.index = mode;
        this.owner = worldClockData;
    }

    @Override // Bc.Function0
    public final Object invoke() {
        switch (index)
        {
            case 0:
                // Structural equality means that setting an equal palette does not count as a
                // change.
                return SnapshotStateKt.mutableStateOf(owner.getPalette(), SnapshotStateKt.structuralEqualityPolicy());
            default:
                // The state gets its own PaletteMode object rather than the one inside the
                // palette.
                String str = owner.getPalette().getPaletteMode().value;
                return SnapshotStateKt.mutableStateOf(new PaletteMode(str), SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
