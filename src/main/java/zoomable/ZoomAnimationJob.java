/*
 * Coroutine job that prepares an animated zoom to a given scale around a pivot. It passes the
 * scale through qc.f_2.k with 1.0 and 5.0, gets a pivot-keeping offset from
 * OffsetAnimator.targetOffset with a zero extra offset, and fits each axis into the offsetBounds
 * range. It then hands separate X offset, Y offset and scale jobs, all sharing animationSpec, to
 * app.coroutine.B_2.y. Unlike FlingAnimationJob, it never uses 0.9 as the lower scale limit and
 * leaves the velocity tracker alone.
 */
package zoomable;

import y.j0_2;

public final class ZoomAnimationJob extends sc.i_2 implements Bc.n_2 {

    public Object scope;

    public final float scale;

    public final OffsetAnimator offset;

    public final long startSize;

    public final j0_2 animationSpec;

    public ZoomAnimationJob(float scale, OffsetAnimator offsetAnimator, long startSize, j0_2 animationSpec, qc.c_2 continuation) {
        super(2, continuation);
        this.scale = scale;
        this.offset = offsetAnimator;
        this.startSize = startSize;
        this.animationSpec = animationSpec;
    }

    @Override
    public final qc.c_2 create(Object obj, qc.c_2 continuation) {
        // create copies scale, animator, pivot and spec into a new job and keeps the scope
        // argument for invokeSuspend.
        ZoomAnimationJob zoomAnimationJob = new ZoomAnimationJob(this.scale, this.offset, this.startSize, this.animationSpec, continuation);
        zoomAnimationJob.scope = obj;
        return zoomAnimationJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke always returns unit and discards the invokeSuspend result.
        ZoomAnimationJob zoomAnimationJob = (ZoomAnimationJob) create((ae.z_2) obj, (qc.c_2) obj2);
        mc.B_2 unit = mc.B_2.a;
        zoomAnimationJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ae.z_2 coroutineScope = (ae.z_2) this.scope;
        rc.a_2 suspended = rc.a_2.COROUTINE_SUSPENDED;
        U4.g_2.I(obj);
        OffsetAnimator offsetAnimator = this.offset;
        float newScale = qc.f_2.k(this.scale, 1.0f, 5.0f);
        // targetOffset runs before the scale job is handed off, so it still measures from the
        // current scale.
        long target = OffsetAnimator.targetOffset(this.offset, newScale, this.startSize, 0L);
        K0.c_2 bounds = offsetAnimator.offsetBounds(newScale);
        // The x target is passed through qc.f_2.k with bounds.a and bounds.c. For example, with
        // bounds of -50 to 50, a target of -25 stays inside that range.
        float targetX = qc.f_2.k(Float.intBitsToFloat((int) (target >> 32)), bounds.a, bounds.c);
        j0_2 spec = this.animationSpec;
        OffsetAnimator offsetAnimator2 = this.offset;
        // The same bounds object goes to both axis jobs alongside the already-limited target.
        app.coroutine.B_2.y(coroutineScope, null, null, new ZoomOffsetXJob(offsetAnimator2, targetX, spec, bounds, null), 3);
        float targetY = qc.f_2.k(Float.intBitsToFloat((int) (target & 4294967295L)), bounds.b, bounds.d);
        OffsetAnimator offsetAnimator3 = this.offset;
        app.coroutine.B_2.y(coroutineScope, null, null, new ZoomOffsetYJob(offsetAnimator3, targetY, spec, bounds, null), 3);
        app.coroutine.B_2.y(coroutineScope, null, null, new ZoomScaleJob(offsetAnimator, newScale, spec, null), 3);
        return mc.B_2.a;
    }
}
