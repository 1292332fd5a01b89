package app.calendar.detail;

import app.clock.model.PaletteMode;

import calendar.palette.SimpleCalendarData;

/**
 * The initial value depends on $switch. 0 wraps the flip flag, 1 wraps the palette, and any other
 * value wraps a new PaletteMode built from the palette's paletteMode.
 */
public final class ValueProvider implements Bc.Function0 {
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
                return p0.r_2.B(Boolean.valueOf(this.$this_CalendarLargeEditor.flip));
            }
            case 1: {
                return p0.r_2.B(this.$this_CalendarLargeEditor.palette);
            }
            default: {
                return p0.r_2.B(new PaletteMode(this.$this_CalendarLargeEditor.palette.paletteMode));
            }
        }
    }
}
