package app.ui.compose2;

import Bc.o_2;

import app.media.widget.WidgetMedia;

import ipod.Ipod;

import mc.B_2;

import p0.m_2;
import p0.q_2;

public final class ContentLambda implements o_2 {
    public final int mode;
    public final Ipod config;
    public final WidgetMedia item;

    public ContentLambda(final Ipod config, final WidgetMedia item, final int mode) {
        this.mode = mode;
        this.config = config;
        this.item = item;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final int n = this.mode;
        final D1.h_2 dpSize = (D1.h_2)o;
        final m_2 composer = (m_2)o2;
        // o3 is unboxed directly, so a null or non-Integer value throws here.
        final int intValue = (int)o3;
        switch (n) {
            default: {
                int n2 = intValue;
                // Only when neither bit of 0x6 is set, that field is filled in from dpSize.a: 4 if
                // f returns true, otherwise 2.
                if ((intValue & 0x6) == 0x0) {
                    n2 |= ((q_2)composer).f(dpSize.a) ? 4 : 2;
                }
                // If P returns false, S is called and nothing is drawn.
                if (!((q_2)composer).P(n2 & 0x1, (n2 & 0x13) != 0x12)) {
                    ((q_2)composer).S();
                    return B_2.a;
                }
                // The 0x6 field is shifted up three bits; e.g. 4 << 3 & 0x70 gives 32.
                WidgetScreens.Badge(this.config.screenStyle, n2 << 3 & 0x70, dpSize.a, this.item, (q_2)composer);
                return B_2.a;
            }
            case 0: {
                int n3 = intValue;
                if ((intValue & 0x6) == 0x0) {
                    n3 |= ((q_2)composer).f(dpSize.a) ? 4 : 2;
                }
                if (!((q_2)composer).P(n3 & 0x1, (n3 & 0x13) != 0x12)) {
                    ((q_2)composer).S();
                    return B_2.a;
                }
                final int screenStyle = this.config.screenStyle;
                final WidgetMedia item = this.item;
                // A null item short-circuits to false, so mediaController is only read when item
                // exists.
                final boolean b = item != null && android.support.v4.media.session.b_2.r(item.mediaController);
                // Unlike Badge, the 0x6 field is passed unshifted here through n3 & 0xE.
                WidgetScreens.Background(screenStyle, n3 & 0xE, dpSize.a, (q_2)composer, b);
                return B_2.a;
            }
        }
    }
}
