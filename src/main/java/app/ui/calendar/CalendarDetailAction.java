/*
 * Supplies a three-argument composable body that takes a size, a composer and a change bitmask. It
 * lays out a column sized to that size, and the column's content comes from
 * CalendarGridBoxes.columnLambda. The constructor used fixes kind. Kind only changes the
 * remembered lambda's key and the order in which context and settings are passed to columnLambda.
 */
package app.ui.calendar;

import kotlin.jvm.functions.Function3;

import android.content.Context;

import app.util.Utils;

import clock.material3.bean.ClockAnalogM3Data;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.DpSize;

import static app.ui.calendar.CalendarGridBoxes.packed;

public final class CalendarDetailAction implements Function3 {

    public final int kind;
    public final Context context;
    public final ClockAnalogM3Data settings;

    /**
     * Passing the context first selects kind 0. The settings-first constructor below selects kind
     * 1.
     */
    public CalendarDetailAction(Context context, ClockAnalogM3Data clockAnalogM3Data) {
        this.kind = 0;
        this.context = context;
        this.settings = clockAnalogM3Data;
    }

    public CalendarDetailAction(ClockAnalogM3Data clockAnalogM3Data, Context context) {
        this.kind = 1;
        this.settings = clockAnalogM3Data;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long j;
        switch (this.kind) {
            case 0:
                DpSize dpSize = (DpSize) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Bits 1 and 2 of the bitmask describe the size argument. When both are 0 the
                // caller gave no verdict, so the composer compares the packed size and records 4
                // if it changed or 2 if it did not.
                if ((intValue & 6) == 0) {
                    j = packed(dpSize);
                    intValue |= composer.changed(j) ? 4 : 2;
                }
                boolean z = true;
                // Mask 19 tests bits 0, 1 and 4, so z becomes false only when the size is
                // unchanged, bit 4 is set and bit 0 is clear. For example, with a base of 16, an
                // unchanged size gives 18 and the body is skipped, while a changed size gives 20,
                // which masks to 16, and the body runs.
                if ((intValue & 19) == 18) {
                    z = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(z, intValue & 1)) {
                    // The column is sized by sizeToModifier over the same packed size that was
                    // compared above.
                    CalendarGridBoxes.Column(Utils.sizeToModifier(packed(dpSize)), 1, 1, ComposableLambdaKt.rememberComposableLambda(-1828076444, true, CalendarGridBoxes.columnLambda(dpSize, this.context, this.settings), composerImpl, 54), composerImpl, 3072, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                DpSize dpSize2 = (DpSize) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if ((intValue2 & 6) == 0) {
                    long j2 = packed(dpSize2);
                    intValue2 |= composer2.changed(j2) ? 4 : 2;
                }
                boolean z2 = true;
                if ((intValue2 & 19) == 18) {
                    z2 = false;
                }
                Composer composerImpl2 = composer2;
                if (composerImpl2.shouldExecute(z2, intValue2 & 1)) {
                    CalendarGridBoxes.Column(Utils.sizeToModifier(packed(dpSize2)), 1, 1, ComposableLambdaKt.rememberComposableLambda(-1965595749, true, CalendarGridBoxes.columnLambda(dpSize2, this.settings, this.context), composerImpl2, 54), composerImpl2, 3072, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
