package app.calendar.detail;

import app.compose2.MultiplexLambda;
import app.util2.CommonHelpers;

import calendar.CalendarView;
import calendar.palette.CalendarPalette;

import com.google.android.gms.internal.measurement.z1;

import D1.DpSize;

import mc.Unit;

import p0.Composer;
import p0.ComposerImpl;

import x0.d_2;

/**
 * index 0 draws the calendar using the palette colour. Any other index wraps
 * MultiplexLambda(palette, 21) via executeForTime. Both sizes come from Ic.J_2.V(0.9f, size).
 */
public final class ContentSlot implements Bc.Function2 {
    public final int index;
    public final DpSize $size;
    public final CalendarPalette $palette;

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
                // The branch runs only when P() accepts changed & 1 together with (changed & 3) !=
                // 2. Otherwise S() is called and nothing is drawn, but Unit is still returned.
                boolean shouldRun = (changed & 3) != 2;
                int $changed = changed & 1;
                ComposerImpl $composer2 = (ComposerImpl) $composer;
                if ($composer2.P($changed, shouldRun)) {
                    CalendarView instance = CalendarView.instance;
                    // CalendarView.instance is a shared object, so every slot using index 0 draws
                    // through the same instance.
                    instance.drawCalendar(
                            Ic.J_2.V(0.9f, this.$size.a),
                            z1.L($palette.paletteColor),
                            null,
                            false,
                            $composer2,
                            24576,
                            12
                    );
                } else {
                    $composer2.S();
                }
                return Unit.a;
            }
            default: {
                boolean shouldRun = (changed & 3) != 2;
                int $changed = changed & 1;
                ComposerImpl $composer2 = (ComposerImpl) $composer;
                if ($composer2.P($changed, shouldRun)) {
                    p0.e1_2 local = I2.m_2.a;
                    p0.r_2.a(
                            CommonHelpers.executeForTime(
                                    Ic.J_2.V(0.9f, this.$size.a), local
                            ),
                            d_2.d(332449717, new MultiplexLambda($palette, 21), $composer2),
                            $composer2,
                            56
                    );
                } else {
                    $composer2.S();
                }
                return Unit.a;
            }
        }
    }
}
