package app.screen;

import Bc.Function3;

import D1.h_2;

import De.l;

import I2.x_2;

import L0.v_2;

import android.content.Context;

import app.audio.model.AudioItem;

import app.compose2.ComposeLambdaHolder;

import mc.Unit;

import p0.m_2;
import p0.q_2;

/**
 * Three screen contents sized from dpSize. Variants 0 and 1 wrap RemoteIconContent, and any other
 * value wraps ComposeLambdaHolder 22.
 */
public final class ScreenContentLambda implements Function3 {
    // Selects which screen content this lambda renders
    public final int variant;
    public final Context $context;
    public final AudioItem $current;

    public ScreenContentLambda(Context context, AudioItem current, int variant) {
        this.variant = variant;
        this.$context = context;
        this.$current = current;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        h_2 dpSize = (h_2) obj;
        m_2 composer = (m_2) obj2;
        int intValue = ((Number) obj3).intValue();
        switch (i) {
            case 0: {
                // When the caller left bits 1–2 (mask 6) empty, they are filled here: 4 if
                // f(dpSize.a) returns true, otherwise 2.
                if ((intValue & 6) == 0) {
                    intValue |= ((q_2) composer).f(dpSize.a) ? 4 : 2;
                }
                // Mask 19 covers bits 0, 1 and 4. changed is false only when those bits read
                // exactly 18. Flags 22 give 22 & 19 = 18, so false. Flags 20 give 16, so true.
                boolean changed = (intValue & 19) != 18;
                q_2 composerImpl = (q_2) composer;
                // When P returns false, S is called and no content is emitted.
                if (composerImpl.P(intValue & 1, changed)) {
                    x_2 modifier = U4.g_2.o(l.D(dpSize.a), v_2.b(0.0f, v_2.g));
                    // Variants 0 and 1 differ only in the numeric key and the index passed to
                    // RemoteIconContent.
                    o4.f_2.a(modifier, L2.c_2.g, x0.d_2.d(-941374245, new RemoteIconContent(dpSize, this.$context, this.$current, 0), composerImpl), composerImpl, 384, 0);
                } else {
                    composerImpl.S();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if ((intValue & 6) == 0) {
                    intValue |= ((q_2) composer).f(dpSize.a) ? 4 : 2;
                }
                boolean changed = (intValue & 19) != 18;
                q_2 composerImpl = (q_2) composer;
                if (composerImpl.P(intValue & 1, changed)) {
                    x_2 modifier2 = U4.g_2.o(l.D(dpSize.a), v_2.b(0.0f, v_2.g));
                    o4.f_2.a(modifier2, L2.c_2.g, x0.d_2.d(126240089, new RemoteIconContent(dpSize, this.$context, this.$current, 1), composerImpl), composerImpl, 384, 0);
                } else {
                    composerImpl.S();
                }
                return Unit.INSTANCE;
            }
            default: {
                if ((intValue & 6) == 0) {
                    intValue |= ((q_2) composer).f(dpSize.a) ? 4 : 2;
                }
                boolean changed = (intValue & 19) != 18;
                q_2 composerImpl = (q_2) composer;
                if (composerImpl.P(intValue & 1, changed)) {
                    // The default variant uses a different layout call with its own key and no
                    // background modifier.
                    qc.f_2.a(l.D(dpSize.a), 0, 0, x0.d_2.d(-289427261, new ComposeLambdaHolder(dpSize, this.$context, this.$current, 22), composerImpl), composerImpl, 3072, 6);
                } else {
                    composerImpl.S();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
