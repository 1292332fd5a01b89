package app.calendar.detail;

import app.clock.model.PaletteMode;

import calendar.palette.CalendarPalette;
import calendar.palette.PaletteStyle;

import p0.d0;
import p0.f0;

public final class DetailValueFactory implements Bc.Function0 {
    public final int $switch;
    public final CalendarPalette $this_paletteContent;

    public DetailValueFactory(CalendarPalette color, int i) {
        this.$switch = i;
        this.$this_paletteContent = color;
    }

    @Override
    public final Object invoke() {
        // 0 returns f0 wrapping hue and 1 returns d0 wrapping alpha. Both 2 and 4 wrap
        // paletteMode, 3 wraps the palette itself, and any other value wraps paletteStyle.
        switch ($switch) {
            case 0: {
                return new f0($this_paletteContent.hue);
            }
            case 1: {
                return new d0($this_paletteContent.alpha);
            }
            case 2: {
                return p0.r_2.B(new PaletteMode($this_paletteContent.paletteMode));
            }
            case 3: {
                return p0.r_2.B($this_paletteContent);
            }
            case 4: {
                return p0.r_2.B(new PaletteMode($this_paletteContent.paletteMode));
            }
            default: {
                return p0.r_2.B(new PaletteStyle($this_paletteContent.paletteStyle));
            }
        }
    }
}
