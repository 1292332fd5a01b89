/*
 * Draws the square calendar widget from a SimpleCalendarData inside a Compose restart group. The
 * composable reads the context and size locals and derives padding from the size. It fills a frame
 * with the palette background at the palette alpha and centres content built by
 * ValueClasses.squareContent. When a scope is returned, a DetailWrapper is registered so the
 * function can run again with the same data and flags.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.graphics.ColorUtils;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.Alignment;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import androidx.compose.ui.graphics.ColorKt;

import android.content.Context;

import app.widget.calendar.DetailWrapper;

import calendar.palette.CalendarPaletteColor;
import calendar.palette.SimpleCalendarData;

import launcher.providers.SwitchSupplier;

import kotlin.LazyKt;

public abstract class CalendarSquareComposables {
    public static final void DrawCalendarSquare(SimpleCalendarData simpleCalendarData, Composer composer, int i) {
        int i2;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1974486947);
        // When the caller has not already supplied the parameter's change state in bits 1–2, it is
        // computed here: 4 if simpleCalendarData changed, 2 if not.
        if ((i & 6) == 0) {
            i2 = i | (composerImpl.changed(simpleCalendarData) ? 4 : 2);
        } else {
            i2 = i;
        }
        // The body runs unless the low two bits equal 2, meaning the data is unchanged and bit 0
        // is clear.
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            Context context = (Context) composerImpl.consume(CompositionLocalsKt.getLocalContext());
            CalendarPaletteColor calendarPaletteColor = simpleCalendarData.getPalette().getPaletteColor();
            long size = ValueClasses.packedSize(composerImpl.consume(CompositionLocalsKt.getLocalSize()));
            // Padding is one twentieth of ValueClasses.minSide(size), e.g. 10 when that returns
            // 200.
            float spacing = ValueClasses.minSide(size) / 20.0f;
            GlanceModifier modifier = ValueClasses.paddingOf(spacing);
            // alpha is scaled by 255 and kept within 0–255, e.g. 0.5 gives 127 after
            // truncation.
            ValueClasses.frame(size, ColorKt.Color(ColorUtils.setAlphaComponent(calendarPaletteColor.getBgColor(), ((Number) RangesKt.coerceIn((int) (simpleCalendarData.getPalette().getAlpha() * 255), (kotlin.ranges.ClosedRange<Integer>) new IntRange(0, 255))).intValue())), 0.15f, modifier, Alignment.Companion.getCenter(), ComposableLambdaKt.rememberComposableLambda(-949125193, true, ValueClasses.squareContent(size, spacing, calendarPaletteColor, context), composerImpl, 54), composerImpl, 196992, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailWrapper(simpleCalendarData, i, 1));
        }
    }

    static {
        LazyKt.lazy(new SwitchSupplier(27));
    }
}
