package app.calendar.detail;

import E0.v_2;

import calendar.palette.CalendarPalette;

import mc.Unit;

import p0.Composer;

/**
 * Calls PaletteContent with the captured detail, modifier, palette, enabled flag and action. The
 * first argument is cast to Composer, and the flags always come from p0.r_2.M(441).
 */
public final class DetailContentLambda implements Bc.Function2 {
    public final Bc.Function2 $action;
    public final boolean $enabled;
    public final v_2 $modifier;
    public final CalendarPalette $palette;
    public final DetailTemplate $this_detail;

    public DetailContentLambda(DetailTemplate detailTemplate, v_2 modifier,
                               CalendarPalette palette, boolean enabled, Bc.Function2 selected, int default_) {
        this.$this_detail = detailTemplate;
        this.$modifier = modifier;
        this.$palette = palette;
        this.$enabled = enabled;
        this.$action = selected;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer $composer = (Composer) arg0;
        int $changed = p0.r_2.M(441);
        PaletteScreen.PaletteContent(
                $this_detail, $modifier, $palette, $enabled, $action, $composer, $changed
        );
        return Unit.a;
    }
}
