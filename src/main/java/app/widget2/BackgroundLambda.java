package app.widget2;

import android.content.Context;
import app.data.SimpleTwoTonePalette;
import mc.B_2;

/**
 * All six captured values are forwarded unchanged, in order, to WidgetColumnContent inside the
 * container built by qc.f_2.a.
 */
public final class BackgroundLambda implements Bc.n_2 {
    public final long $colorSpace;
    public final Context $ctx;
    public final float $msg;
    public final int $radius;
    public final float $shadows;
    public final SimpleTwoTonePalette $style;

    public BackgroundLambda(long j, Context context, float f, int i, float f2, SimpleTwoTonePalette simpleTwoTonePalette) {
        this.$colorSpace = j;
        this.$ctx = context;
        this.$msg = f;
        this.$radius = i;
        this.$shadows = f2;
        this.$style = simpleTwoTonePalette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.m_2 composer = (p0.m_2) obj;
        int iIntValue = ((Number) obj2).intValue();
        p0.q_2 composerImpl = (p0.q_2) composer;
        // The column is built only when P accepts the changed bits. Otherwise S is called.
        if (composerImpl.P(iIntValue & 1, (iIntValue & 3) != 2)) {
            I2.x_2 modifier = Dc.a_2.A(I2.v_2.a);
            qc.f_2.a(modifier, 0, 0, x0.d_2.d(-1193147439, new WidgetColumnContent(this.$colorSpace, this.$ctx, this.$msg, this.$radius, this.$shadows, this.$style), composerImpl), composerImpl, 3072, 6);
        } else {
            composerImpl.S();
        }
        return B_2.a;
    }
}
