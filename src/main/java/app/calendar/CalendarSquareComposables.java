package app.calendar;

import D1.h_2;

import De.l;

import I2.v_2;
import I2.x_2;

import Ic.J_2;

import L0.F_2;

import android.content.Context;

import app.widget.calendar.DetailWrapper;

import calendar.palette.CalendarPaletteColor;
import calendar.palette.SimpleCalendarData;

import launcher.providers.SwitchSupplier;

import p0.q_2;
import p0.s0_2;

import t7.u0_2;

public abstract class CalendarSquareComposables {
    public static final void DrawCalendarSquare(SimpleCalendarData simpleCalendarData, p0.m_2 composer, int i) {
        int i2;
        q_2 composerImpl = (q_2) composer;
        composerImpl.b0(-1974486947);
        // When the caller has not settled whether this argument changed, 4 marks it changed and 2
        // marks it unchanged.
        if ((i & 6) == 0) {
            i2 = i | (composerImpl.g(simpleCalendarData) ? 4 : 2);
        } else {
            i2 = i;
        }
        if (composerImpl.P(i2 & 1, (i2 & 3) != 2)) {
            Context context = (Context) composerImpl.k(I2.m_2.b);
            CalendarPaletteColor calendarPaletteColor = simpleCalendarData.palette.normalColor;
            long size = ((h_2) composerImpl.k(I2.m_2.a)).a;
            // Spacing is one twentieth of the measured size, e.g. 200 gives 10.
            float spacing = J_2.M(size) / 20.0f;
            x_2 modifier = u0_2.C(v_2.a, spacing);
            // dateColor is scaled by 255 and kept within 0–255, e.g. 0.5 gives 127 after
            // truncation.
            r8.b_2.c(size, F_2.c(c2.a_2.k(calendarPaletteColor.bgColor, ((Number) l.i((int) (simpleCalendarData.palette.dateColor * 255), new Hc.e_2(0, 255, 1))).intValue())), 0.15f, modifier, L2.c_2.g, x0.d_2.d(-949125193, new CalendarSquareContent(size, spacing, calendarPaletteColor, context), composerImpl), composerImpl, 196992, 0);
        } else {
            composerImpl.S();
        }
        s0_2 scope = composerImpl.s();
        if (scope != null) {
            // Registers a restart that recomposes with the same data and flags.
            scope.d = new DetailWrapper(simpleCalendarData, i, 1);
        }
    }

    static {
        Le.b_2.w(new SwitchSupplier(27));
    }
}
