/*
 * Supplies the initial MutableState for the rememberSaveable calls in DetailTemplate. $switch 0
 * wraps the data's flip flag, 1 wraps its palette, and any other value wraps the palette's mode.
 * Each call returns a new state, so callers must remember it to keep it.
 */
package app.calendar.detail;

import app.clock.model.PaletteMode;

import calendar.palette.SimpleCalendarData;

public final class ValueProvider implements kotlin.jvm.functions.Function0 {
    public final int $switch;
    public final SimpleCalendarData $this_CalendarLargeEditor;

    public ValueProvider(SimpleCalendarData palette, int i) {
        this.$switch = i;
        this.$this_CalendarLargeEditor = palette;
    }

    @Override
    public final Object invoke() {
        switch ($switch) {
            case 0: {
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.valueOf(this.$this_CalendarLargeEditor.getFlip()), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            case 1: {
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.$this_CalendarLargeEditor.getPalette(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            default: {
                // DetailTemplate passes 2 to reach this branch, which rewraps the palette's mode
                // in a PaletteMode.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new PaletteMode(this.$this_CalendarLargeEditor.getPalette().getPaletteMode()), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
        }
    }
}
