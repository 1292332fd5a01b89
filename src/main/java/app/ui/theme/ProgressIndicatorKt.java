package app.ui.theme;

import G.O0_2;

import J9.ComposableBlocks;

import La.LambdaDispatcher;

import M9.WidgetPreviewContent;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.widget10.b3_2;

import p0.m_2;
import p0.q_2;
import p0.s0_2;

import x0.c_2;
import x0.d_2;

public abstract class ProgressIndicatorKt {

    public static final c_2 contentLambda =
            new c_2(new ComposableBlocks(17), false, -878694316);

    public static final void ProgressIndicator(m_2 composer, int changed) {
        q_2 composer2 = (q_2) composer;
        // This key must stay paired with the recompose scope set up at the end of the method.
        composer2.b0(1611482665);
        // With changed == 0 the second argument is false.
        if (composer2.P(changed & 1, changed != 0)) {
            Context context = (Context) composer2.k(AndroidCompositionLocals_androidKt.b);
            b3_2.a(O0_2.c, null, 0L, 0L, 0.0f, 0.0f, null, d_2.d(-206714258, new WidgetPreviewContent(context, 3), composer2), composer2, 12582918, 126);
        } else {
            composer2.S();
        }
        s0_2 recomposeScope = composer2.s();
        if (recomposeScope != null) {
            // Stores a LambdaDispatcher carrying the same changed value, only when s() returned a
            // scope.
            recomposeScope.d = new LambdaDispatcher(changed, 11);
        }
    }
}
