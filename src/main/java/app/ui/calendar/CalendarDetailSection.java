/*
 * Supplies a three-argument body that takes a size, a composer and a change bitmask. With kind 0
 * it wraps CalendarDetailContent kind 1. With any other kind it sizes a box from the size and
 * fills it with a DispatchingLambda built with 6. Both branches use the same bitmask test as
 * CalendarDetailAction to decide whether to draw or skip.
 */
package app.ui.calendar;

import Bc.o_2;

import app.ui.compose.DispatchingLambda;
import app.util.Utils;
import app.widget.support.WidgetSupport;

import clock.material3.bean.ClockAnalogM3Data;

import mc.B_2;

import p0.m_2;
import p0.q_2;
import p0.r_2;

public final class CalendarDetailSection implements o_2 {

    public final int kind;
    public final ClockAnalogM3Data settings;

    public CalendarDetailSection(ClockAnalogM3Data clockAnalogM3Data, int i) {
        this.kind = i;
        this.settings = clockAnalogM3Data;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long j;
        ClockAnalogM3Data clockAnalogM3Data = this.settings;
        switch (this.kind) {
            case 0:
                D1.h_2 dpSize = (D1.h_2) obj;
                m_2 composer = (m_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                // When bits 1 and 2 are clear, the result of f on the size's long sets bit 2 (4)
                // if it is true or bit 1 (2) if it is false. When the caller already set either
                // bit, the size is not checked.
                if ((intValue & 6) == 0) {
                    j = dpSize.a;
                    intValue |= ((q_2) composer).f(j) ? 4 : 2;
                }
                boolean z = true;
                // z becomes false only when bits 1 and 4 are set and bit 0 is clear. For example,
                // 18 skips the body, while 19 and 20 run it.
                if ((intValue & 19) == 18) {
                    z = false;
                }
                q_2 composerImpl = (q_2) composer;
                if (composerImpl.P(intValue & 1, z)) {
                    // Kind 1 makes the inner content render the MaterialYou widget from a copy of
                    // these settings whose palette has its wallpaper turned off.
                    r_2.a(I2.m_2.a.a(dpSize), x0.d_2.d(280466929, new CalendarDetailContent(clockAnalogM3Data, 1), composerImpl), composerImpl, 56);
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
                    long j3 = dpSize2.a;
                    WidgetSupport.renderBox(Utils.sizeToModifier(j3), L2.c_2.g, x0.d_2.d(415743178, new DispatchingLambda(6, dpSize2, clockAnalogM3Data), composerImpl2), composerImpl2, 384, 0);
                } else {
                    composerImpl2.S();
                }
                return B_2.a;
        }
    }
}
