package app.gauge;

import Bc.k_2;
import Bc.n_2;
import De.Utils;
import G8.CountDownData;
import p0.l;
import p0.m_2;
import p0.q_2;

import android.content.Context;

import mc.B_2;

/**
 * Lays out ring content inside the canvas and keeps the draw lambda between recompositions unless
 * an input changes.
 */
public final class RingChart implements n_2 {
    public final long canvasSize;
    public final Context context;
    public final long trackColor;
    public final long startColor;
    public final long midColor;
    public final long endColor;
    public final CountDownData data;
    public final long ringColor;

    public RingChart(long j2, Context context, long j8, long j9, long j10, long j11, CountDownData data, long j12) {
        this.canvasSize = j2;
        this.context = context;
        this.trackColor = j8;
        this.startColor = j9;
        this.midColor = j10;
        this.endColor = j11;
        this.data = data;
        this.ringColor = j12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        boolean shouldRun = (intValue & 3) != 2;
        int masked = intValue & 1;
        q_2 composerImpl = (q_2) composer;
        if (composerImpl.P(masked, shouldRun)) {
            long size = this.canvasSize;
            // Both parts come from the d component of the canvas. If that component is 150, they
            // are 15 and 10.
            long innerSize = a.a_2.b(D1.h_2.d(size) / 10, D1.h_2.d(size) / 15);
            long offset = a.a_2.b(D1.h_2.e(size) - (D1.h_2.e(innerSize) * 2), D1.h_2.d(size) - (D1.h_2.d(innerSize) * 2));
            // Plain | instead of || makes every comparison call run on each pass, so no input is
            // left out of the check.
            boolean changed = composerImpl.i(this.context)
                    | composerImpl.f(this.trackColor)
                    | composerImpl.f(this.startColor)
                    | composerImpl.f(this.midColor)
                    | composerImpl.f(this.endColor)
                    | composerImpl.i(this.data)
                    | composerImpl.f(this.ringColor);

            // Reuse the remembered draw lambda unless an input changed
            Object content = composerImpl.M();
            // The lambda is rebuilt when any input changed or the slot still holds l.a, then
            // stored with k0 for later passes.
            if (changed || content == l.a) {
                long barColor = this.trackColor;
                long progressColor = this.startColor;
                long backgroundColor = this.midColor;
                long memory = this.endColor;
                long ringColor = this.ringColor;
                CountDownData data = this.data;
                Context context = this.context;
                // Arguments are positional. The local names differ from the field names, so keep
                // this order matched to the constructor.
                content = new TopBottomItemsContent(barColor, progressColor, backgroundColor, memory, ringColor, data, context);
                composerImpl.k0(content);
            }
            Utils.ScrollableContainer(null, offset, 0, 0, (k_2) content, composerImpl, 0, 13);
        } else {
            composerImpl.S();
        }
        return B_2.a;
    }
}
