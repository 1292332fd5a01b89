/*
 * A composable (Composer, Integer) lambda that draws a calendar preview at 90% of a captured
 * DpSize, with the branch chosen by index. Index 0 draws CalendarView directly, styled from the
 * palette's colour. Any other index places the scaled size in Glance's LocalSize and renders a
 * remembered MultiplexLambda over the palette inside that provider. DetailSlotLambda creates both
 * kinds inside a centred Box.
 */
package app.calendar.detail;

import app.compose2.MultiplexLambda;
import app.util2.CommonHelpers;

import calendar.CalendarView;
import calendar.palette.CalendarPalette;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.ui.unit.DpSize;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.glance.CompositionLocalsKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ContentSlot implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final DpSize $size;
    public final CalendarPalette $palette;

    /**
     * The constructor takes its arguments in a different order from the fields. The third
     * argument, i2, selects the branch in invoke.
     */
    public ContentSlot(DpSize size, CalendarPalette palette, int i2) {
        index = i2;
        $size = size;
        $palette = palette;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int i = index;
        Composer $composer = (Composer) arg0;
        int changed = (Integer) arg1;
        switch (i) {
            case 0: {
                // Execution can be skipped only when the low two bits equal 2. For example,
                // changed 2 gives 2, so the body may be skipped, while changed 3 gives 3, so it
                // runs. Bit 0 is passed on as the force flag.
                boolean shouldRun = (changed & 3) != 2;
                int $changed = changed & 1;
                Composer $composer2 = $composer;
                if ($composer2.shouldExecute(shouldRun, $changed)) {
                    CalendarView instance = CalendarView.INSTANCE;
                    // The size is scaled by 0.9 before drawing, so the calendar never fills the
                    // whole Box it sits in.
                    DetailSlotCalls.drawCalendar(instance,
                            DetailSlotCalls.scaled(0.9f, this.$size),
                            DetailSlotCalls.calendarStyle($palette.getPaletteColor()),
                            null,
                            false,
                            $composer2,
                            24576,
                            12
                    );
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldRun = (changed & 3) != 2;
                int $changed = changed & 1;
                Composer $composer2 = $composer;
                if ($composer2.shouldExecute(shouldRun, $changed)) {
                    // Inside this provider, children that read LocalSize see the scaled size, not
                    // the original $size.
                    androidx.compose.runtime.ProvidableCompositionLocal local = CompositionLocalsKt.getLocalSize();
                    CompositionLocalKt.CompositionLocalProvider(
                            CommonHelpers.executeForTime(
                                    DetailSlotCalls.scaled(0.9f, this.$size), local
                            ),
                            (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(332449717, true, new MultiplexLambda($palette, 21), $composer2, 54),
                            $composer2,
                            56
                    );
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
