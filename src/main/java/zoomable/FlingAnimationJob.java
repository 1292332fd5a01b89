/*
 * Coroutine job run when a fling or pinch step ends. It computes a new scale from the current
 * scale times the step's scale and derives a pivot-keeping offset from it. It passes the
 * offsetBounds limits to each axis animatable through h, then hands X offset, Y offset and scale
 * animation jobs to app.coroutine.B_2.y. Finally it either feeds the tracker or clears it.
 */
package zoomable;

public final class FlingAnimationJob extends sc.i_2 implements Bc.n_2 {

    public Object scope;

    /**
     * When true, the scale lower limit is 0.9 instead of 1.0.
     */
    public final boolean animateOnFling;

    public final OffsetAnimator offset;

    public final float scale;

    /**
     * Used both as targetOffset's pivot and as the second argument to the tracker's a.
     */
    public final long startSize;

    /**
     * Used as targetOffset's offset, so this amount is added on top of the zoom shift.
     */
    public final long targetSize;

    public final long duration;

    public FlingAnimationJob(boolean animateOnFling, OffsetAnimator offsetAnimator, float scale, long startSize, long targetSize, long duration, qc.c_2 continuation) {
        super(2, continuation);
        this.animateOnFling = animateOnFling;
        this.offset = offsetAnimator;
        this.scale = scale;
        this.startSize = startSize;
        this.targetSize = targetSize;
        this.duration = duration;
    }

    @Override
    public final qc.c_2 create(Object obj, qc.c_2 continuation) {
        // create copies all six values into a new job and stores the scope argument for
        // invokeSuspend.
        FlingAnimationJob flingAnimationJob = new FlingAnimationJob(this.animateOnFling, this.offset, this.scale, this.startSize, this.targetSize, this.duration, continuation);
        flingAnimationJob.scope = obj;
        return flingAnimationJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke always returns unit and discards the invokeSuspend result.
        FlingAnimationJob flingAnimationJob = (FlingAnimationJob) create((ae.z_2) obj, (qc.c_2) obj2);
        mc.B_2 unit = mc.B_2.a;
        flingAnimationJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ae.z_2 coroutineScope = (ae.z_2) this.scope;
        rc.a_2 suspended = rc.a_2.COROUTINE_SUSPENDED;
        U4.g_2.I(obj);
        float minScale = this.animateOnFling ? 0.9f : 1.0f;
        OffsetAnimator offsetAnimator = this.offset;
        // The product of currentScale and scale goes through qc.f_2.k with minScale and 5.0. For
        // example, a current scale of 4 times 1.5 gives 6 with the limits 1.0 and 5.0.
        float newScale = qc.f_2.k(offsetAnimator.currentScale() * this.scale, minScale, 5.0f);
        // The offset is computed before the scale job is handed off, so currentScale still reads
        // the old scale inside targetOffset.
        long target = OffsetAnimator.targetOffset(this.offset, newScale, this.startSize, this.targetSize);
        K0.c_2 bounds = this.offset.offsetBounds(newScale);
        // bounds.a and bounds.c come from -maxX and maxX in offsetBounds; the y axis uses b and d.
        offsetAnimator.offsetXAnimatable.h(new Float(bounds.a), new Float(bounds.c));
        app.coroutine.B_2.y(coroutineScope, null, null, new AnimateOffsetXJob(offsetAnimator, target, null), 3);
        offsetAnimator.offsetYAnimatable.h(new Float(bounds.b), new Float(bounds.d));
        app.coroutine.B_2.y(coroutineScope, null, null, new AnimateOffsetYJob(offsetAnimator, target, null), 3);
        app.coroutine.B_2.y(coroutineScope, null, null, new AnimateScaleJob(offsetAnimator, newScale, null), 3);
        I5.g_2 tracker = offsetAnimator.velocityTracker;
        // Only an exact float 1.0 takes this branch. Any pinch step, even 1.0001, clears the
        // tracker instead.
        if (this.scale == 1.0f) {
            ((T4.f_2) tracker.A).a(this.duration, this.startSize);
        } else {
            // scale changed: drop the collected velocity samples
            T4.f_2 velocityTracker = (T4.f_2) tracker.A;
            Z0.d_2 xTracker = (Z0.d_2) velocityTracker.b;
            nc.n_2.l0(xTracker.d, null);
            xTracker.e = 0;
            Z0.d_2 yTracker = (Z0.d_2) velocityTracker.c;
            nc.n_2.l0(yTracker.d, null);
            yTracker.e = 0;
            velocityTracker.a = 0L;
        }
        return mc.B_2.a;
    }
}
