/*
 * Restart callback for calendar composables. It remembers the calendar data, the original changed
 * flags and a selector, and when the composer invokes it, it calls drawDayBackground or
 * DrawCalendarSquare with that data.
 */
package app.widget.calendar;

import kotlin.jvm.functions.Function2;

import app.calendar.CalendarSquareComposables;

import calendar.palette.SimpleCalendarData;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class DetailWrapper implements Function2 {

    // 0 redraws the day background, any other value the calendar square
    public final int selector;
    public final SimpleCalendarData composable;
    public final int changed;

    public DetailWrapper(SimpleCalendarData simpleCalendarData, int changed, int selector) {
        this.selector = selector;
        this.composable = simpleCalendarData;
        this.changed = changed;
    }

    /**
     * The composer invokes this with itself and a boxed Integer; the Integer is only unboxed and
     * otherwise ignored, so a null there throws.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int target = selector;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (target) {
            case 0: {
                // Both branches force bit 0 on in the flags before passing them through
                // updateChangedFlags.
                CalendarContent.drawDayBackground(composable, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                CalendarSquareComposables.DrawCalendarSquare(composable, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
