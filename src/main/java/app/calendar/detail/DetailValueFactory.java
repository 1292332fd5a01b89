/*
 * Builds one new snapshot state seeded from a captured CalendarPalette, with the kind chosen by
 * $switch. Each invoke returns a new state object; nothing is cached here.
 */
package app.calendar.detail;

import app.clock.model.PaletteMode;

import calendar.palette.CalendarPalette;

import app.calendar.ValueClasses;

import androidx.compose.runtime.SnapshotDoubleStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

public final class DetailValueFactory implements kotlin.jvm.functions.Function0<Object> {
    public final int $switch;
    public final CalendarPalette $this_paletteContent;

    /**
     * The first argument is stored as the palette and the second as the selector.
     */
    public DetailValueFactory(CalendarPalette color, int i) {
        this.$switch = i;
        this.$this_paletteContent = color;
    }

    @Override
    public final Object invoke() {
        // 0 returns an int state of hue and 1 a double state of alpha. Both 2 and 4 wrap
        // paletteMode, 3 wraps the palette itself, and any other value wraps paletteStyle.
        switch ($switch) {
            case 0: {
                // Cases 0 and 1 use primitive int and double state holders, so reads and writes do
                // not box the value.
                return SnapshotIntStateKt.mutableIntStateOf($this_paletteContent.getHue());
            }
            case 1: {
                return SnapshotDoubleStateKt.mutableDoubleStateOf($this_paletteContent.getAlpha());
            }
            case 2: {
                // Under structuralEqualityPolicy, setting a value equal to the current one by
                // equals does not notify readers.
                return SnapshotStateKt.mutableStateOf(new PaletteMode($this_paletteContent.getPaletteMode()), SnapshotStateKt.structuralEqualityPolicy());
            }
            case 3: {
                return SnapshotStateKt.mutableStateOf($this_paletteContent, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 4: {
                return SnapshotStateKt.mutableStateOf(new PaletteMode($this_paletteContent.getPaletteMode()), SnapshotStateKt.structuralEqualityPolicy());
            }
            default: {
                // The palette's raw style value is converted through ValueClasses.paletteStyleOf
                // before it is wrapped.
                return SnapshotStateKt.mutableStateOf(ValueClasses.paletteStyleOf($this_paletteContent.getPaletteStyle()), SnapshotStateKt.structuralEqualityPolicy());
            }
        }
    }
}
