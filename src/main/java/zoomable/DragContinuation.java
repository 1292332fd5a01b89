/*
 * Resumption frame for ZoomGestureDetector.awaitDrag: it stores the result, sets label's top bit
 * and calls awaitDrag again.
 */
package zoomable;

public final class DragContinuation extends sc.c_2 {

    public int label;

    public Object result;

    public DragContinuation(qc.c_2 frame) {
        super(frame);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ZoomGestureDetector.awaitDrag(null, this);
    }
}
