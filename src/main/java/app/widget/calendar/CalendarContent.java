/*
 * Draws the calendar widget's background frame in a Glance composition. drawDayBackground reads
 * the context and size from composition locals and tints the palette's background colour with its
 * alpha. It then places the widget views from ValueClasses inside a centred frame. When a restart
 * is needed, the restart scope reruns it through a DetailWrapper with selector 0.
 */
package app.widget.calendar;

import androidx.compose.ui.unit.DpSize;

import app.util.Utils;

import kotlin.ranges.IntRange;

import androidx.compose.ui.graphics.ColorKt;

import androidx.glance.layout.Alignment;

import kotlin.LazyKt;

import androidx.core.graphics.ColorUtils;

import calendar.palette.CalendarPalette;

import calendar.palette.CalendarPaletteColor;

import calendar.palette.SimpleCalendarData;

import android.content.Context;

import app.calendar.ValueClasses;

import launcher.providers.SwitchSupplier;

import androidx.glance.CompositionLocalsKt;

import androidx.compose.runtime.Composer;

import kotlin.ranges.RangesKt;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CalendarContent {
    static {
        LazyKt.lazy(new SwitchSupplier(21));
    }

    public static final void drawDayBackground(SimpleCalendarData calendar, Composer composer, int changed) {
        Composer composer2 = composer;
        composer2.startRestartGroup(-1380092344);
        int mask;
        // The bits in mask 6 of changed describe the calendar argument, and when neither is set
        // the composer is asked: 4 means changed, 2 unchanged. With changed 0 and an unchanged
        // calendar, mask becomes 2, mask & 3 equals 2, and the body may be skipped; a changed
        // calendar gives mask 4 and the body runs.
        if ((changed & 6) == 0) {
            mask = (composer2.changed(calendar) ? 4 : 2) | changed;
        } else {
            mask = changed;
        }
        if (composer2.shouldExecute((mask & 3) != 2, mask & 1)) {
            Context context = (Context) composer2.consume(CompositionLocalsKt.getLocalContext());
            long packedSize = ValueClasses.packedSize(composer2.consume(CompositionLocalsKt.getLocalSize()));
            // The palette supplies both the background colour and an alpha fraction; an alpha of
            // 0.5 becomes 127 after truncation, and 1.2 becomes 306, which is clamped to 255.
            CalendarPalette palette = calendar.getPalette();
            CalendarPaletteColor colors = palette.getPaletteColor();

            Object widgetViews = ValueClasses.widgetViews(packedSize, colors, context);
            // background alpha is scaled to 0..255 and clamped
            long color = ColorKt.Color(ColorUtils.setAlphaComponent(colors.getBgColor(), ((Number) RangesKt.coerceIn((int) (255 * palette.getAlpha()), (kotlin.ranges.ClosedRange<Integer>) new IntRange(0, 255))).intValue()));
            float dp = 0.15f;

            ValueClasses.frame(packedSize, color, dp, null, Alignment.Companion.getCenter(), ComposableLambdaKt.rememberComposableLambda(-354730590, true, widgetViews, composer2, 54), composer2, 196992, 8);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        // The registered DetailWrapper calls drawDayBackground again with the same calendar and
        // the original changed flags.
        if (scope != null) {
            int mask1 = changed;
            scope.updateScope(new DetailWrapper(calendar, mask1, 0));
        }
    }
}
