/*
 * Keeps a zoomable view's scale and x/y offset animatables, its source, container and fitted
 * sizes, and a velocity tracker used by the gesture jobs. Each size is a long with width or x
 * float bits in the high 32 bits and height or y in the low 32 bits. fittedSize starts at zero and
 * only setContainerSize changes it, so call that method before relying on offsetBounds or
 * targetOffset. FlingAnimationJob and ZoomAnimationJob read currentScale, targetOffset and
 * offsetBounds and pass this animator to their per-axis jobs.
 */
package zoomable;

public final class OffsetAnimator {

    public long sourceSize;

    public final y.v_2 decaySpec;

    public final y.d_2 scaleAnimatable;

    public final y.d_2 offsetXAnimatable;

    public final y.d_2 offsetYAnimatable;

    public long containerSize;

    /**
     * Zero when the container is zero, equal to containerSize when the source is zero, and
     * otherwise the source scaled by the factor chosen in setContainerSize.
     */
    public long fittedSize;

    /**
     * Its A field is emptied by ActionHandler kind 2 and by FlingAnimationJob; BoundsAnimationJob
     * reads its velocity through K.
     */
    public final I5.g_2 velocityTracker;

    public OffsetAnimator(long size, y.v_2 spec) {
        this.sourceSize = size;
        this.decaySpec = spec;
        long zero = 0;
        // an unspecified size counts as zero
        if (size == 9205357640488583168L) {
            size = zero;
        }
        this.sourceSize = size;
        y.d_2 scale = y.e_2.a(1.0f);
        // 0.9 matches the lower limit FlingAnimationJob uses when animateOnFling is set, and 5.0
        // the upper limit both zoom jobs pass to qc.f_2.k.
        scale.h(0.9f, 5.0f);
        this.scaleAnimatable = scale;
        this.offsetXAnimatable = y.e_2.a(0.0f);
        this.offsetYAnimatable = y.e_2.a(0.0f);
        this.containerSize = zero;
        this.fittedSize = zero;
        this.velocityTracker = new I5.g_2(27);
    }

    // Offset that keeps the pivot point in place when the scale changes to the given value.
    public static final long targetOffset(OffsetAnimator animator, float scale, long pivot, long offset) {
        long fitted = animator.fittedSize;
        long currentSize = K0.e_2.f(animator.currentScale(), fitted);
        long newSize = K0.e_2.f(scale, animator.fittedSize);
        float widthDelta = Float.intBitsToFloat((int) (newSize >> 32)) - Float.intBitsToFloat((int) (currentSize >> 32));
        float heightDelta = Float.intBitsToFloat((int) (newSize & 4294967295L)) - Float.intBitsToFloat((int) (currentSize & 4294967295L));
        long container = animator.containerSize;
        // pivotX is the pivot minus the current x offset. anchorX then adds half of how far the
        // current width exceeds the container width.
        float pivotX = Float.intBitsToFloat((int) (pivot >> 32)) - ((Number) animator.offsetXAnimatable.e()).floatValue();
        float anchorX = pivotX + ((Float.intBitsToFloat((int) (currentSize >> 32)) - Float.intBitsToFloat((int) (container >> 32))) * 0.5f);
        float pivotY = Float.intBitsToFloat((int) (pivot & 4294967295L)) - ((Number) animator.offsetYAnimatable.e()).floatValue();
        float anchorY = pivotY + ((Float.intBitsToFloat((int) (currentSize & 4294967295L)) - Float.intBitsToFloat((int) (container & 4294967295L))) * 0.5f);
        // For example, with a current size of 100x100, a new size of 200x200, a 100x100 container,
        // zero offsets and pivot (75,50): widthDelta is 100, anchorX is 75, so shiftX is
        // 50-100*75/100 = -25. shiftY is 50-100*50/100 = 0.
        float shiftX = (widthDelta * 0.5f) - ((widthDelta * anchorX) / Float.intBitsToFloat((int) (currentSize >> 32)));
        float shiftY = (0.5f * heightDelta) - ((heightDelta * anchorY) / Float.intBitsToFloat((int) (currentSize & 4294967295L)));
        // The offset argument and the current animatable values are both added, so a zero offset,
        // as ZoomAnimationJob passes, yields the current offset plus the shift.
        float newX = Float.intBitsToFloat((int) (offset >> 32)) + ((Number) animator.offsetXAnimatable.e()).floatValue() + shiftX;
        float newY = Float.intBitsToFloat((int) (offset & 4294967295L)) + ((Number) animator.offsetYAnimatable.e()).floatValue() + shiftY;
        // The y bits are masked because an int widened to long is sign-extended; a negative y
        // would otherwise fill the high half and corrupt x.
        return (Float.floatToRawIntBits(newY) & 4294967295L) | (((long) Float.floatToRawIntBits(newX)) << 32);
    }

    public final K0.c_2 offsetBounds(float scale) {
        long scaledSize = K0.e_2.f(scale, this.fittedSize);
        long container = this.containerSize;
        // Half the overflow of the scaled width past the container, never below 0. For example,
        // 300 scaled against 200 gives plus or minus 50, while a narrower scaled size allows no x
        // movement.
        float maxX = Math.max(Float.intBitsToFloat((int) (scaledSize >> 32)) - Float.intBitsToFloat((int) (container >> 32)), 0.0f) * 0.5f;
        float maxY = Math.max(Float.intBitsToFloat((int) (scaledSize & 4294967295L)) - Float.intBitsToFloat((int) (container & 4294967295L)), 0.0f) * 0.5f;
        return new K0.c_2(-maxX, -maxY, maxX, maxY);
    }

    public final float currentScale() {
        return ((Number) this.scaleAnimatable.e()).floatValue();
    }

    public final void setContainerSize(long size) {
        // The same constant the constructor maps to zero is mapped here too.
        long container = size == 9205357640488583168L ? 0L : size;
        this.containerSize = container;
        if (K0.e_2.a(container, 0L)) {
            this.fittedSize = 0L;
            return;
        }
        long source = this.sourceSize;
        if (K0.e_2.a(source, 0L)) {
            this.fittedSize = this.containerSize;
            return;
        }
        // fit the source into the container, keeping its aspect ratio
        float sourceRatio = Float.intBitsToFloat((int) (source >> 32)) / Float.intBitsToFloat((int) (4294967295L & source));
        long current = this.containerSize;
        // A source wider in ratio than the container is scaled by the width factor, otherwise by
        // the height factor. For example, a 400x200 source in a 100x100 container uses 100/400 =
        // 0.25, and a 200x400 source uses 100/400 from the heights.
        this.fittedSize = sourceRatio > Float.intBitsToFloat((int) (current >> 32)) / Float.intBitsToFloat((int) (current & 4294967295L)) ? K0.e_2.f(Float.intBitsToFloat((int) (this.containerSize >> 32)) / Float.intBitsToFloat((int) (this.sourceSize >> 32)), this.sourceSize) : K0.e_2.f(Float.intBitsToFloat((int) (this.containerSize & 4294967295L)) / Float.intBitsToFloat((int) (this.sourceSize & 4294967295L)), this.sourceSize);
    }
}
