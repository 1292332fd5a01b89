package app.widget2;

import app.data.SimpleTwoTonePalette;
import mc.B_2;

/**
 * Draws one package icon using the captured size, colors and pair.
 */
public final class TitleLambda implements Bc.n_2 {
    public final float $cr;
    public final long $msg;
    public final SimpleTwoTonePalette $shapes;
    public final long $user;
    public final mc.l $shadows;

    public TitleLambda(float f, long j, SimpleTwoTonePalette simpleTwoTonePalette, long j2, mc.l pair) {
        this.$cr = f;
        this.$msg = j;
        this.$shapes = simpleTwoTonePalette;
        this.$user = j2;
        this.$shadows = pair;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.m_2 composer = (p0.m_2) obj;
        int iIntValue = ((Number) obj2).intValue();
        p0.q_2 composerImpl = (p0.q_2) composer;
        if (composerImpl.P(iIntValue & 1, (iIntValue & 3) != 2)) {
            // The widget argument is always AppUsageWidget.DEFAULT. $msg goes through D1.h_2.e
            // first, and the flags are the fixed value 4104.
            UsageWidgets.PackageIcon(AppUsageWidget.DEFAULT, this.$cr, D1.h_2.e(this.$msg), this.$shapes, this.$user, this.$shadows, composerImpl, 4104);
        } else {
            composerImpl.S();
        }
        return B_2.a;
    }
}
