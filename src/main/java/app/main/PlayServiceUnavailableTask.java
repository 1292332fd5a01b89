package app.main;

import app.coroutine.z_2;

import analytics.event.EventTracker;

public final class PlayServiceUnavailableTask extends sc.i_2 implements Bc.n_2 {
    @Override
    public final qc.c_2 create(Object obj, qc.c_2 continuation) {
        return new PlayServiceUnavailableTask(2, continuation);
    }

    /**
     * Runs a fresh instance and always returns unit, so callers never see the body's own return
     * value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlayServiceUnavailableTask playServiceUnavailableTask = (PlayServiceUnavailableTask) create((z_2) obj, (qc.c_2) obj2);
        mc.B_2 unit = mc.B_2.a;
        playServiceUnavailableTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;
        U4.g_2.I(obj);
        // Logged on every invocation with no parameters, so repeated calls log repeated events.
        EventTracker.logEvent("play_service_not_available", null);
        return mc.B_2.a;
    }

    public PlayServiceUnavailableTask(int arity, qc.c_2 continuation) {
        super(arity, continuation);
    }
}
