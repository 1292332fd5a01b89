/*
 * Holds the five arguments for one PaletteScreen.PaletteContent call so that the call can be
 * repeated later with only a Composer. The Integer argument passed to invoke is never read.
 */
package app.calendar.detail;

import androidx.compose.ui.Modifier;

import calendar.palette.CalendarPalette;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls PaletteContent with the captured detail, modifier, palette, enabled flag and action. The
 * first argument is cast to Composer, and the flags always come from updateChangedFlags(441).
 */
public final class DetailContentLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 $action;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final CalendarPalette $palette;
    public final DetailTemplate $this_detail;

    public DetailContentLambda(DetailTemplate detailTemplate, Modifier modifier,
                               CalendarPalette palette, boolean enabled, kotlin.jvm.functions.Function2 selected, int default_) {
        this.$this_detail = detailTemplate;
        this.$modifier = modifier;
        this.$palette = palette;
        this.$enabled = enabled;
        // The constructor parameter named selected is stored as $action and becomes
        // PaletteContent's fifth argument.
        this.$action = selected;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer $composer = (Composer) arg0;
        int $changed = RecomposeScopeImplKt.updateChangedFlags(441);
        PaletteScreen.PaletteContent(
                $this_detail, $modifier, $palette, $enabled, $action, $composer, $changed
        );
        return Unit.INSTANCE;
    }
}
