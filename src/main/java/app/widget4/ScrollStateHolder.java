package app.widget4;

import p0.f0;

/**
 * Holds the scroll range and the current scroll offset.
 */
public final class ScrollStateHolder {
    public final f0 scrollRange;
    public final f0 scrollOffset;
    
    /**
     * Both start at zero; scrolling later keeps the offset between the negative range and zero.
     */
    public ScrollStateHolder() {
        this.scrollRange = new f0(0);
        this.scrollOffset = new f0(0);
    }
}
