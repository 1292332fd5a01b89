/*
 * Keeps a fixed threshold with a mutable position and reached flag; TapContinuation carries one.
 */
package zoomable;

public final class AnimationState {

    public final float threshold;

    /**
     * Starts at 0, and reached starts false.
     */
    public long position = 0;

    public boolean reached;

    public AnimationState(float threshold) {
        this.threshold = threshold;
    }
}
