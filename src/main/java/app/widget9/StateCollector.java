package app.widget9;

import Bc.n_2;

import app.coroutine.z_2;

import mc.B_2;

import p0.Y_2;

/**
 * Reads stateRef once and hands the current Callbacks to callback. The value may be null.
 */
public final class StateCollector extends sc.i_2 implements n_2 {
    public final Bc.k_2 callback;
    public final Y_2 stateRef;

    public StateCollector(Bc.k_2 callback, Y_2 stateRef, qc.c_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.stateRef = stateRef;
    }

    @Override
    public final qc.c_2 create(Object value, qc.c_2 continuation) {
        return new StateCollector(callback, stateRef, continuation);
    }

    /**
     * Each call builds a fresh copy and runs it to completion. There is no suspension point, so
     * unit is always returned.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        StateCollector stateCollector = (StateCollector) create((z_2) scope, (qc.c_2) continuation);
        B_2 unit = B_2.a;
        stateCollector.invokeSuspend(unit);
        return unit;
    }

    // Passes the current callbacks to the collector.
    @Override
    public final Object invokeSuspend(Object result) {
        U4.g_2.I(result);
        Callbacks value = (Callbacks) stateRef.getValue();
        callback.invoke(value);
        return B_2.a;
    }
}
