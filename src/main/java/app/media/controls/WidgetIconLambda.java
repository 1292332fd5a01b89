package app.media.controls;

import Bc.n_2;

import Ic.ColorUtils;
import app.icons.IconResources;
import app.media.widget.WidgetMedia;
import app.util.SpacerKt;
import app.util.Utils;
import app.util2.CommonHelpers;
import app.widget2.ScreenLambda;

import I2.x_2;
import I2.y_2;

import android.content.Context;
import android.graphics.drawable.Icon;

import mc.B_2;

import p0.e1_2;
import p0.m_2;
import p0.q_2;
import p0.r_2;

public final class WidgetIconLambda implements n_2 {
    public final int kind;
    public final long value;
    public final int index;
    public final WidgetMedia media;

    public WidgetIconLambda(long value, int index, WidgetMedia media, int kind) {
        this.kind = kind;
        this.value = value;
        this.index = index;
        this.media = media;
    }

    /**
     * Takes media before index and always builds kind 0. The trailing int is not read.
     */
    public WidgetIconLambda(long value, WidgetMedia media, int index, int ignored) {
        this.kind = 0;
        this.value = value;
        this.media = media;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                m_2 composer = (m_2) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming change flags are unboxed but not used. A fixed value goes through
                // r_2.M for the Spacer call.
                int changed = r_2.M(1);
                SpacerKt.Spacer(this.index, changed, this.value, this.media, composer);
                break;
            }
            case 1: {
                m_2 composer = (m_2) composerArg;
                int flags = ((Integer) changedArg).intValue();
                // P gets the low flag bit and whether the low two bits differ from 2. When it
                // returns false, the body is skipped and S() is called.
                boolean active = (flags & 3) != 2;
                int skipBit = flags & 1;
                q_2 composerImpl = (q_2) composer;
                if (composerImpl.P(skipBit, active)) {
                    long value = this.value;
                    x_2 modifier = Utils.sizeToModifier(value);
                    // value serves both as the size source for the modifier and as the colour
                    // passed to ColorUtils.toArgb.
                    Icon icon = Icon.createWithResource((Context) composerImpl.k(I2.m_2.b), IconResources.resourceFor(0.04f, ColorUtils.toArgb(value)));
                    icon.setTint(-16777216);
                    // The nested kind 2 body reuses value, index and media.
                    o4.f_2.a(U4.g_2.p(modifier, new y_2(icon), null, 6), L2.c_2.g, x0.d_2.d(1022714040, new WidgetIconLambda(value, this.index, this.media, 2), composerImpl), composerImpl, 384, 0);
                } else {
                    composerImpl.S();
                }
                break;
            }
            default: {
                m_2 composer = (m_2) composerArg;
                int flags = ((Integer) changedArg).intValue();
                boolean active = (flags & 3) != 2;
                int skipBit = flags & 1;
                q_2 composerImpl = (q_2) composer;
                if (composerImpl.P(skipBit, active)) {
                    e1_2 local = I2.m_2.a;
                    // A colour adjusted from value by 0.94 and 0.92 is provided through I2.m_2.a
                    // while the nested ScreenLambda runs.
                    r_2.a(CommonHelpers.provideColor(ColorUtils.adjust(0.94f, 0.92f, this.value), local), x0.d_2.d(2081944952, new ScreenLambda(this.index, this.media), composerImpl), composerImpl, 56);
                } else {
                    composerImpl.S();
                }
                break;
            }
        }
        return B_2.a;
    }
}
