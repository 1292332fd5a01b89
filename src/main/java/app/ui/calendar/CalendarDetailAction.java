package app.ui.calendar;

import Bc.o_2;

import android.content.Context;

import app.util.Utils;

import clock.material3.bean.ClockAnalogM3Data;

import mc.B_2;

import p0.m_2;
import p0.q_2;

import qc.f_2;

public final class CalendarDetailAction implements o_2 {

    public final int kind;
    public final Context context;
    public final ClockAnalogM3Data settings;

    /**
     * The two constructors differ only in argument order. (Context, data) gives kind 0 and (data,
     * Context) gives kind 1, so swapping the arguments at a call site changes the branch taken.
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
                D1.h_2 dpSize = (D1.h_2) obj;
                m_2 composer = (m_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Bits 1 and 2 are set only when both arrive clear: 4 if f accepts the value, else
                // 2.
                if ((intValue & 6) == 0) {
                    j = dpSize.a;
                    intValue |= ((q_2) composer).f(j) ? 4 : 2;
                }
                boolean z = true;
                // Only the pattern 18 under mask 19 clears the flag. For example, 18 gives false
                // and 19 gives true.
                if ((intValue & 19) == 18) {
                    z = false;
                }
                q_2 composerImpl = (q_2) composer;
                if (composerImpl.P(intValue & 1, z)) {
                    // The WidgetColumnLambda constructor is also picked by argument order: context
                    // comes first here and settings first in the other branch.
                    f_2.a(Utils.sizeToModifier(dpSize.a), 1, 1, x0.d_2.d(-1828076444, new WidgetColumnLambda(dpSize, this.context, this.settings), composerImpl), composerImpl, 3072, 0);
                } else {
                    composerImpl.S();
                }
                return B_2.a;
            default:
                D1.h_2 dpSize2 = (D1.h_2) obj;
                m_2 composer2 = (m_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if ((intValue2 & 6) == 0) {
                    long j2 = dpSize2.a;
                    intValue2 |= ((q_2) composer2).f(j2) ? 4 : 2;
                }
                boolean z2 = true;
                if ((intValue2 & 19) == 18) {
                    z2 = false;
                }
                q_2 composerImpl2 = (q_2) composer2;
                if (composerImpl2.P(intValue2 & 1, z2)) {
                    f_2.a(Utils.sizeToModifier(dpSize2.a), 1, 1, x0.d_2.d(-1965595749, new WidgetColumnLambda(dpSize2, this.settings, this.context), composerImpl2), composerImpl2, 3072, 0);
                } else {
                    composerImpl2.S();
                }
                return B_2.a;
        }
    }
}
