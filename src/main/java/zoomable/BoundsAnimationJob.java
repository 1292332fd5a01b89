/*
 * Coroutine job that, once a gesture ends, reads the offset animator's velocity from its tracker.
 * For each axis whose velocity component is non-zero, it hands a decay job to app.coroutine.B_2.y.
 */
package zoomable;

import com.google.android.gms.internal.measurement.d2_2;

public final class BoundsAnimationJob extends sc.i_2 implements Bc.n_2 {

    public Object scope;

    public final OffsetAnimator offset;

    public BoundsAnimationJob(OffsetAnimator offsetAnimator, qc.c_2 continuation) {
        super(2, continuation);
        this.offset = offsetAnimator;
    }

    @Override
    public final qc.c_2 create(Object obj, qc.c_2 continuation) {
        // create copies the animator into a fresh job and stores the scope argument, which
        // invokeSuspend later casts to ae.z_2.
        BoundsAnimationJob boundsAnimationJob = new BoundsAnimationJob(this.offset, continuation);
        boundsAnimationJob.scope = obj;
        return boundsAnimationJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke always returns unit and discards whatever invokeSuspend returns.
        BoundsAnimationJob boundsAnimationJob = (BoundsAnimationJob) create((ae.z_2) obj, (qc.c_2) obj2);
        mc.B_2 unit = mc.B_2.a;
        boundsAnimationJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ae.z_2 coroutineScope = (ae.z_2) this.scope;
        rc.a_2 suspended = rc.a_2.COROUTINE_SUSPENDED;
        U4.g_2.I(obj);
        OffsetAnimator offsetAnimator = this.offset;
        I5.g_2 tracker = offsetAnimator.velocityTracker;
        // Float.MAX_VALUE on both axes is passed through d2_2.K as the argument to K.
        long velocity = tracker.K(d2_2.K(Float.MAX_VALUE, Float.MAX_VALUE));
        // The axes are tested separately: a velocity whose b component is 0 but c component is not
        // starts only DecayOffsetYJob.
        if (D1.q_2.b(velocity) != 0.0f) {
            app.coroutine.B_2.y(coroutineScope, null, null, new DecayOffsetXJob(offsetAnimator, velocity, null), 3);
        }
        if (D1.q_2.c(velocity) != 0.0f) {
            app.coroutine.B_2.y(coroutineScope, null, null, new DecayOffsetYJob(offsetAnimator, velocity, null), 3);
        }
        return mc.B_2.a;
    }
}
