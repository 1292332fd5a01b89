/*
 * invoke dereferences the changed value but does not use it. It then calls ToggleChip with the
 * eight stored fields in constructor order and a key from p0.r_2.M(0x6D81).
 */
package app.widget4;

import Bc.Function0;
import Bc.Function2;
import mc.Unit;

/**
 * Restarts ToggleChip with the captured arguments.
 */
public final class ScreenBodyLambda implements Function2 {
    public final boolean selected;
    public final Function0 onClick;
    public final x0.c_2 content;
    public final E0.v_2 modifier;
    public final boolean enabled;
    public final long startColor;
    public final long endColor;
    public final E.l shape;
    
    /**
     * The trailing key parameter is not stored.
     */
    public ScreenBodyLambda(boolean selected, Function0 onClick, 
            x0.c_2 content, E0.v_2 modifier, boolean enabled,
            long startColor, long endColor, E.l shape, int key) {
        this.selected = selected;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.startColor = startColor;
        this.endColor = endColor;
        this.shape = shape;
    }
    
    @Override
    public Object invoke(Object composer, Object changed) {
        p0.m_2 comp = (p0.m_2) composer;
        
        ((Integer) changed).getClass();
        // 0x6D81 is the 0x6D80 that PagesListLambda passes to ToggleChip, with bit 0 set. It is
        // fixed, not taken from changed.
        int key = p0.r_2.M(0x6D81);
        WidgetTabsKt.ToggleChip(this.selected, this.onClick, this.content, this.modifier, 
                this.enabled, this.startColor, this.endColor, this.shape, comp, key);
        return Unit.INSTANCE;
    }
}
