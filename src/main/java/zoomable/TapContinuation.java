/*
 * Resumption frame for ZoomGestureDetector.awaitTap that also carries an AnimationState; it
 * re-enters awaitTap with this frame.
 */
package zoomable;

public final class TapContinuation extends sc.c_2 {

    public int label;

    public Object result;

    public Y0.b_2 pointerScope;

    public AnimationState animationState;

    public TapContinuation(qc.c_2 frame) {
        super(frame);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ZoomGestureDetector.awaitTap(null, this);
    }
}
