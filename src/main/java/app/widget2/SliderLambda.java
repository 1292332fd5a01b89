package app.widget2;

import mc.B_2;
import t7.u0_2;

public final class SliderLambda implements Bc.n_2 {
    public final float $maxRadius;
    public final int $count;
    public final mc.l $bid;
    public final float $cr;
    public final int $cvZero;
    public final long $shadows;
    public final int $shapes;

    public SliderLambda(float f, int i, mc.l pair, float f2, int i2, long j, int i3) {
        this.$maxRadius = f;
        this.$count = i;
        this.$bid = pair;
        this.$cr = f2;
        this.$cvZero = i2;
        this.$shadows = j;
        this.$shapes = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.m_2 composer = (p0.m_2) obj;
        int iIntValue = ((Number) obj2).intValue();
        p0.q_2 composerImpl = (p0.q_2) composer;
        // Content is emitted only when P accepts the changed bits. Otherwise S is called instead.
        if (composerImpl.P(iIntValue & 1, (iIntValue & 3) != 2)) {
            I2.x_2 modifier = Dc.a_2.B(I2.v_2.a);
            float f = this.$maxRadius;
            // Both offsets scale with $maxRadius. For a radius of 40 they are 20 and 4.
            I2.x_2 paddedModifier = u0_2.D(Dc.a_2.N(modifier, f), 0.5f * f, 0.1f * f);
            // All captured values are forwarded in their stored order, followed by a trailing 1.
            qc.f_2.a(paddedModifier, 0, 0, x0.d_2.d(1397780960, new AppIconRowContent(this.$count, f, this.$bid, this.$cr, this.$cvZero, this.$shadows, this.$shapes, 1), composerImpl), composerImpl, 3072, 6);
        } else {
            composerImpl.S();
        }
        return B_2.a;
    }
}
