/*
 * Restart callback for AnimatedToggleContent that passes the stored colors, enabled flag and
 * content. The key is derived from the changed bits captured at construction, and the argument
 * passed to invoke is only dereferenced.
 */
package app.widget4;

import Bc.Function2;
import mc.Unit;

/**
 * Restarts AnimatedToggleContent with the captured arguments.
 */
public final class ScreenFooterLambda implements Function2 {
    public final long startColor;
    public final long endColor;
    public final boolean enabled;
    public final x0.c_2 content;
    public final int changed;
    
    public ScreenFooterLambda(long startColor, long endColor, boolean enabled, 
            x0.c_2 content, int changed) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }
    
    @Override
    public Object invoke(Object composer, Object changed) {
        p0.m_2 comp = (p0.m_2) composer;
        
        ((Integer) changed).getClass();
        // Bit 0 is forced on: a stored changed of 6 becomes 7 before p0.r_2.M.
        int key = p0.r_2.M(this.changed | 1);
        WidgetTabsKt.AnimatedToggleContent(this.startColor, this.endColor, 
                this.enabled, this.content, comp, key);
        return Unit.INSTANCE;
    }
}
