/*
 * Composable restart callback that re-invokes one of two screens with the stored action. It calls
 * IconActionButton when mode is 0 and BackNavigationBar otherwise, each with a key from
 * p0.r_2.M(1).
 */
package app.widget4;

import Bc.Function0;
import Bc.Function2;
import app.ui5.UiHelpersKt;
import mc.Unit;

/**
 * Restarts IconActionButton or BackNavigationBar, chosen by mode.
 */
public final class ActionLambda implements Function2 {
    public final int mode;
    public final Function0 action;

    public ActionLambda(Function0 action, int flags, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        p0.m_2 comp = (p0.m_2) composer;

        ((Integer) changed).getClass();
        int key;
        int mode = this.mode;
        // Only 0 selects IconActionButton; mode 1 and any other value fall to default.
        switch (mode) {
        case 0:
            key = p0.r_2.M(1);
            WidgetScreensKt.IconActionButton(this.action, comp, key);
            return Unit.INSTANCE;
            
        default:
            key = p0.r_2.M(1);
            UiHelpersKt.BackNavigationBar(this.action, comp, key);
            return Unit.INSTANCE;
        }
    }
}
