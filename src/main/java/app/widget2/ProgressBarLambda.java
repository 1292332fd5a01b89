package app.widget2;

import L0.F_2;
import mc.B_2;
import t7.u0_2;
import ui.ViewModelHolder;

public final class ProgressBarLambda implements Bc.n_2 {
    public final float $radius;
    public final float $sx;
    public final int $msg;
    public final mc.l $progress;
    public final long $colorSpace;
    public final int $user;

    public ProgressBarLambda(float f, float f2, int i, mc.l pair, long j, int i2) {
        this.$radius = f;
        this.$sx = f2;
        this.$msg = i;
        this.$progress = pair;
        this.$colorSpace = j;
        this.$user = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.m_2 composer = (p0.m_2) obj;
        int iIntValue = ((Number) obj2).intValue();
        p0.q_2 composerImpl = (p0.q_2) composer;
        if (composerImpl.P(iIntValue & 1, (iIntValue & 3) != 2)) {
            float f = this.$sx;
            // Worked example: with a radius of 100 and $sx of 10, f2 is 85 and f3 is 8, so the
            // offset is built from 77 and 8.
            float f2 = this.$radius - (f * 1.5f);
            float f3 = f * 0.8f;
            long offset = a.a_2.b(f2 - f3, f3);
            // The same color is used twice, at alpha 0.7 for the dim shade and 1.0 for the full
            // one.
            long dimColor = L0.v_2.b(0.7f, F_2.c(this.$msg));
            long fullColor = L0.v_2.b(1.0f, F_2.c(this.$msg));
            // The fraction is the pair's B divided by $colorSpace, for example 30 / 120 = 0.25.
            // Because this is float division, a zero divisor gives Infinity or NaN rather than an
            // exception.
            ViewModelHolder.drawProgressBar(offset, fullColor, dimColor, ((Number) this.$progress.B).floatValue() / this.$colorSpace, composerImpl, 0, 0);
            // The indent is 0.4 of $sx, so an $sx of 10 gives 4.
            Ac.a_2.i(u0_2.E(Dc.a_2.i0(Dc.a_2.B(I2.v_2.a)), f * 0.4f, 0.0f, 2), 0, 0, x0.d_2.d(-135069758, new BarContent(this.$progress, this.$user, f), composerImpl), composerImpl, 3072, 6);
        } else {
            composerImpl.S();
        }
        return B_2.a;
    }
}
