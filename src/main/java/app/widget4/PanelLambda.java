/*
 * Composable wrapper around WidgetConfigScreen with the stored list state, items and scroll
 * holder. Mode 0 calls it with 0 when comp.P accepts the flags and calls comp.S otherwise; mode 1
 * calls it with p0.r_2.M(1).
 */
package app.widget4;

import Bc.Function2;
import mc.Unit;

/**
 * Shows WidgetConfigScreen as content, or restarts it.
 */
public final class PanelLambda implements Function2 {
    public final int mode;
    public final M.c_2 listState;
    public final oc.b_2 items;
    public final ScrollStateHolder scrollHolder;
    
    public PanelLambda(M.c_2 listState, oc.b_2 items, ScrollStateHolder scrollHolder) {
        this.mode = 0;
        this.listState = listState;
        this.items = items;
        this.scrollHolder = scrollHolder;
    }
    
    /**
     * The key argument is not stored; only the extra parameter selects mode 1.
     */
    public PanelLambda(M.c_2 listState, oc.b_2 items, ScrollStateHolder scrollHolder, int key) {
        this.mode = 1;
        this.listState = listState;
        this.items = items;
        this.scrollHolder = scrollHolder;
    }
    
    @Override
    public Object invoke(Object composer, Object changed) {
        p0.m_2 comp = (p0.m_2) composer;
        Integer changedVal = (Integer) changed;
        
        int key;
        switch (this.mode) {
        case 0:
            key = changedVal.intValue();
            // Flags 2 pass (0, false) to comp.P; flags 1 pass (1, true).
            if (((p0.q_2) comp).P(key & 1, (key & 3) != 2)) {
                WidgetScreensKt.WidgetConfigScreen(this.listState, this.items, this.scrollHolder, (p0.q_2) comp, 0);
            } else {
                ((p0.q_2) comp).S();
            }
            return Unit.INSTANCE;
        // Any mode other than 0 lands here and passes comp without the p0.q_2 cast.
        default:
            changedVal.getClass();
            key = p0.r_2.M(1);
            WidgetScreensKt.WidgetConfigScreen(this.listState, this.items, this.scrollHolder, comp, key);
            return Unit.INSTANCE;
        }
    }
}
