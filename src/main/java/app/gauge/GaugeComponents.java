/*
 * Lays out two composable views from the composer's current size and Context. showGaugeItem wraps
 * a ChartPanel built from label, suffix, progress and frame size, and showStatRing places a
 * RingChart inside a RoundedBox. Each method widens flags with change bits, draws only if P
 * approves and otherwise calls S. It then gives a non-null scope from s a lambda that holds the
 * original arguments.
 */
package app.gauge;

import Aa.ContentLambda;
import C9.CoverTransition;
import De.Utils;
import Fa.ComposeLambdas;
import G8.CountDownData;
import H8.ChartPanel;
import H8.SwitchingLambda;
import L0.F_2;
import L0.v_2;
import Sa.WidgetPreviewKt;
import ui.RoundedBoxKt;

import android.content.Context;

import java.util.List;

import p0.m_2;
import p0.q_2;
import p0.s0_2;

public abstract class GaugeComponents {
    public static final x0.c_2 styleSmall;
    public static final x0.c_2 styleMedium;
    public static final x0.c_2 styleLarge;

    public static final void showGaugeItem(ViewModelHolder data, String label, String suffix, long frameSize, float progress, long palette, m_2 composer, int flags) {
        String unitLabel = suffix;
        q_2 composer2 = (q_2) composer;
        composer2.b0(1139782982);
        // Each argument check adds one bit of a pair: label 32 or 16, suffix 256 or 128, frameSize
        // 2048 or 1024, progress 16384 or 8192.
        int opt = flags | (composer2.g(label) ? 32 : 16);
        int opt2 = opt | (composer2.g(unitLabel) ? 256 : 128);
        int opt3 = opt2 | (composer2.f(frameSize) ? 2048 : 1024);
        int opt4 = opt3 | (composer2.d(progress) ? 16384 : 8192);
        int defaults = 0;
        // 0x2491 is 9361, which is bit 0 plus 16, 128, 1024 and 8192. The masked value equals 9360
        // only when every check chose its smaller bit and bit 0 is clear, as with flags 0 and all
        // four checks false.
        if (composer2.P(opt4 & 1, (opt4 & 0x2491) != 9360)) {
            D1.h_2 dpSize = (D1.h_2) composer2.k(I2.m_2.a);
            long size = dpSize.a;
            Context context = (Context) composer2.k(I2.m_2.b);
            o4.f_2.a(Utils.sizeToModifier(size), L2.c_2.g, x0.d_2.d(953316008, new ChartPanel(size, context, label, progress, frameSize, unitLabel), composer2), composer2, 384, defaults);
        } else {
            composer2.S();
        }
        // Lambda used to restart this group on recomposition
        s0_2 scope = composer2.s();
        // The stored ChartPanel receives the original flags, not opt4, so each re-run rebuilds the
        // change bits.
        if (scope != null) {
            ChartPanel chartPanel = new ChartPanel(data, label, unitLabel, frameSize, progress, palette, flags);
            scope.d = chartPanel;
        }
    }

    public static final void showStatRing(CountDownData data, m_2 composer, int flags) {
        q_2 composer2 = (q_2) composer;
        composer2.b0(-525458339);
        int opt = flags;
        // This runs only when neither bit 2 nor bit 4 is set. Bit 8 picks g or i, and the result
        // adds 4 or 2; flags 0 with a false check give 2, which allows skipping.
        if ((flags & 6) == 0) {
            opt |= ((flags & 8) == 0 ? composer2.g(data) : composer2.i(data)) ? 4 : 2;
        }
        if (composer2.P(opt & 1, (opt & 3) != 2)) {
            D1.h_2 dpSize = (D1.h_2) composer2.k(I2.m_2.a);
            long frameWidth = WidgetPreviewKt.scaledSize(2.2f, dpSize.a);
            // Entries 0 through 4 are read, so colors must hold at least five Numbers or get
            // throws.
            long baseColor = F_2.c(((Number) data.palette.colors.get(0)).intValue());
            long secondColor = F_2.c(((Number) data.palette.colors.get(1)).intValue());
            List colors = data.palette.colors;
            long thirdColor = F_2.c(((Number) colors.get(2)).intValue());
            long fourthColor = F_2.c(((Number) colors.get(3)).intValue());
            long fifthColor = F_2.c(((Number) colors.get(4)).intValue());
            Context context = (Context) composer2.k(I2.m_2.b);
            long trackColor = v_2.b((float) (v_2.d(baseColor) * data.palette.alpha), baseColor);
            float radiusFraction = 0.15f;
            // RingChart receives the second to fifth colours as its track, start, mid and end
            // colours and the first as ringColor. The trailing 24 has bits 3 and 4 set, matching
            // the two null arguments.
            RoundedBoxKt.RoundedBox(frameWidth, trackColor, radiusFraction, null, null, x0.d_2.d(1516160195, new RingChart(frameWidth, context, secondColor, thirdColor, fourthColor, fifthColor, data, baseColor), composer2), composer2, 196992, 24);
        } else {
            composer2.S();
        }
        s0_2 scope = composer2.s();
        if (scope != null) {
            SwitchingLambda switchingLambda = new SwitchingLambda(data, flags, 1);
            scope.d = switchingLambda;
        }
    }

    static {
        // Runs once at class load, giving each style its own lambda and fixed integer key.
        CoverTransition coverTransition = new CoverTransition(7);
        styleSmall = new x0.c_2(coverTransition, false, -422569744);
        ComposeLambdas composeLambdas = new ComposeLambdas(14);
        styleMedium = new x0.c_2(composeLambdas, false, 1555913415);
        ContentLambda fallback = new ContentLambda(24);
        styleLarge = new x0.c_2(fallback, false, 47288425);
    }
}
