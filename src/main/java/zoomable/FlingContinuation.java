/*
 * Resumption frame for ZoomGestureDetector.detectGestures. Its fields carry a pointer scope, two
 * Bc.a_2 and three Bc.k_2 callbacks, pan and transform callbacks, two pointer changes, a start
 * time and a count. invokeSuspend re-enters detectGestures with eight nulls and this frame.
 */
package zoomable;

public final class FlingContinuation extends sc.c_2 {

    public int label;

    public Object result;

    public Y0.b_2 pointerScope;

    public Bc.a_2 enabledCheck;

    public Bc.a_2 valueSupplier;

    public Bc.n_2 onPan;

    public Bc.p_2 onTransform;

    public Bc.k_2 onStart;

    public Bc.k_2 onTap;

    public Bc.k_2 onEnd;

    public Y0.u_2 downChange;

    public Y0.u_2 currentChange;

    public long startTime;

    public int count;

    public FlingContinuation(qc.c_2 frame) {
        super(frame);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ZoomGestureDetector.detectGestures(null, null, null, null, null, null, null, null, this);
    }
}
