package app.clock.worldclock;

import Bc.Function0;

import app.clock.model.PaletteMode;

import p0.r_2;

// поставщик состояния для WorldClockData: режим 0 — сама палитра, иначе — PaletteMode из её значения
public final class WorldClockDetailSupplier implements Function0 {
    public final int index;
    public final WorldClockData owner;

    /**
     * mode chooses what invoke yields: 0 wraps the palette object itself; any other value wraps a
     * new PaletteMode built from palette.value.
     */
    public WorldClockDetailSupplier(WorldClockData worldClockData, int mode) {
        this.index = mode;
        this.owner = worldClockData;
    }

    @Override // Bc.Function0
    public final Object invoke() {
        switch (index)
        {
            case 0:
                // A new wrapper is made on every invoke, and nothing here caches the result.
                return r_2.B(owner.palette);
            default:
                String str = owner.palette.value;
                // Reads owner.palette.value at call time, so later changes to the palette are
                // picked up. A null palette throws here.
                return r_2.B(new PaletteMode(str));
        }
    }
}
