/*
 * Resumption frame for ZoomGestureDetector.awaitRelease: it stores the result, sets label's top
 * bit and calls awaitRelease again with this frame.
 */
package zoomable;

public final class ReleaseContinuation extends sc.c_2 {

    public int label;

    public Object result;

    public Y0.b_2 pointerScope;

    public ReleaseContinuation(qc.c_2 frame) {
        super(frame);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ZoomGestureDetector.awaitRelease(null, this);
    }
}
