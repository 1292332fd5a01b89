package app.widget.calendar;

import units.DpSize;

import app.util.Utils;

import ranges.IntRange;

import graphics.ColorKt;

import layout.AlignmentType;

import util.ByteSizeFormatter;

import color.ColorAlpha;

import calendar.palette.CalendarPalette;

import calendar.palette.CalendarPaletteColor;

import calendar.palette.SimpleCalendarData;

import android.content.Context;

import app.calendar.detail.WidgetViewsLambda;

import launcher.providers.SwitchSupplier;

import compose.locals.ComposeLocals;

import compose.Composer;

import compose.Composer2;

import compose.RecomposeScope;

import surface.WidgetSurface;

import compose.lambda.ComposableLambdas;

public abstract class CalendarContent {
    static {
        ByteSizeFormatter.lazyOf(new SwitchSupplier(21));
    }

    public static final void drawDayBackground(SimpleCalendarData calendar, Composer composer, int changed) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-1380092344);
        int mask;
        // Bits 1 and 2 (mask 6) describe calendar. When the caller gives neither,
        // composer2.changed decides: 4 means changed, 2 means unchanged. For example, changed 0
        // with an unchanged calendar gives mask 2.
        if ((changed & 6) == 0) {
            mask = (composer2.changed(calendar) ? 4 : 2) | changed;
        } else {
            mask = changed;
        }
        // The second argument is false only when the low two bits equal 2, that is, calendar is
        // unchanged and bit 0 is clear.
        if (composer2.shouldExecute(mask & 1, (mask & 3) != 2)) {
            Context context = (Context) composer2.consume(ComposeLocals.localContext);
            long packedSize = ((DpSize) composer2.consume(ComposeLocals.localSize)).packedValue;
            CalendarPalette palette = calendar.palette;
            CalendarPaletteColor colors = palette.paletteColor;

            WidgetViewsLambda widgetViews = new WidgetViewsLambda(packedSize, colors, context);
            // background alpha is scaled to 0..255 and clamped
            long color = ColorKt.fromArgb(ColorAlpha.withAlpha(colors.bgColor, ((Number) Utils.clampToRange((int) (255 * palette.alpha), new IntRange(0, 255, 1))).intValue()));
            float dp = 0.15f;

            WidgetSurface.render(packedSize, color, dp, null, AlignmentType.defaultAlignment, ComposableLambdas.rememberLambda(-354730590, widgetViews, composer2), composer2, 196992, 8);
        } else {
            composer2.skipToGroupEnd();
        }
        // endRestartGroup can return null, and then no restart block is installed. The block
        // stores the original changed value, not mask, with selector 0 to return here.
        RecomposeScope scope = composer2.endRestartGroup();
        if (scope != null) {
            int mask1 = changed;
            scope.updateBlock = new DetailWrapper(calendar, mask1, 0);
        }
    }
}
