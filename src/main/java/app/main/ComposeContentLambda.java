package app.main;

import androidx.lifecycle.j0_2;

import com.garrerex.MainActivity;

import app.widget10.w3_2;

/**
 * Kind 0 renders only the view-model state. Any other kind first calls w3_2.d and then renders the
 * same state.
 */
public final class ComposeContentLambda implements Bc.n_2 {
    public final int kind;
    public final j0_2 stateFlow;

    public ComposeContentLambda(j0_2 viewModelLazy, int kind) {
        this.kind = kind;
        this.stateFlow = viewModelLazy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        mc.B_2 unit = mc.B_2.a;
        // getValue is called only inside the passing branch, so the view model is fetched only
        // when rendering goes ahead.
        j0_2 viewModelLazy = this.stateFlow;
        switch (this.kind) {
            case 0:
                p0.m_2 composer = (p0.m_2) obj;
                int intValue = ((Integer) obj2).intValue();
                int mainFlag = MainActivity.initialFlag;
                p0.q_2 composer2 = (p0.q_2) composer;
                // The second argument is (intValue & 3) != 2. For intValue 2 it is false, and for
                // 3 it is true. The first argument is the low bit.
                if (composer2.P(intValue & 1, (intValue & 3) != 2)) {
                    WidgetAnimator.renderState((StateViewModel) viewModelLazy.getValue(), composer2, 0);
                } else {
                    composer2.S();
                }
                return unit;
            default:
                p0.m_2 composer3 = (p0.m_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int mainFlag2 = MainActivity.initialFlag;
                p0.q_2 composer4 = (p0.q_2) composer3;
                if (composer4.P(intValue2 & 1, (intValue2 & 3) != 2)) {
                    w3_2.d("6666", null, L0.v_2.l, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 390, 0, 262138);
                    WidgetAnimator.renderState((StateViewModel) viewModelLazy.getValue(), composer4, 0);
                } else {
                    composer4.S();
                }
                return unit;
        }
    }
}
