package app.widget4;

import p0.Y_2;

/**
 * Nested scroll connection that records the direction of larger vertical deltas
 * and moves the scroll offset, kept between the negative scroll range and zero.
 */
public final class ClampedValueCallback implements X0.a_2 {
    public final ScrollStateHolder scrollHolder;
    public final Y_2 outOfRange;
    
    public ClampedValueCallback(ScrollStateHolder scrollHolder, Y_2 outOfRange) {
        this.scrollHolder = scrollHolder;
        this.outOfRange = outOfRange;
    }
    
    @Override
    public long K(int source, long available) {
        // The low 32 bits of available hold the float read here.
        int offsetBits = (int) (available & 0xFFFFFFFFL);
        float offset = Float.intBitsToFloat(offsetBits);
        
        // Deltas from -1 to 1 inclusive change neither the flag nor the offset.
        if (offset < -1.0f) {
            this.outOfRange.setValue(false);
        }
        
        offset = Float.intBitsToFloat(offsetBits);
        if (offset > 1.0f) {
            this.outOfRange.setValue(true);
        }
        
        // Clamp to range and update scroll
        offset = Float.intBitsToFloat(offsetBits);
        ScrollStateHolder holder = this.scrollHolder;
        
        if (offset < -1.0f || offset > 1.0f) {
            int current = holder.scrollOffset.h();
            // The cast truncates toward zero, so -3.7 becomes -3.
            int delta = (int) offset;
            int newOffset = current + delta;
            
            int min = -holder.scrollRange.h();
            // Example: range 100, offset -90, delta -20 gives -110, clamped to -100.
            int clamped = qc.f_2.l(newOffset, min, 0);
            holder.scrollOffset.i(clamped);
        }
        
        return 0L;
    }
}
