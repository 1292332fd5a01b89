/*
 * Suspend body that reads the current Callbacks from stateRef and hands it to callback once. Each
 * run gets a fresh copy from create with the same callback and state, and invoke drives
 * invokeSuspend straight to completion and returns Unit.
 */
package app.widget9;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class StateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the Callbacks value; whatever it returns is discarded.
     */
    public final kotlin.jvm.functions.Function1 callback;
    public final MutableState stateRef;

    public StateCollector(kotlin.jvm.functions.Function1 callback, MutableState stateRef, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.stateRef = stateRef;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StateCollector(callback, stateRef, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StateCollector stateCollector = (StateCollector) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        stateCollector.invokeSuspend(unit);
        return unit;
    }

    // Passes the current callbacks to the collector.
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The value is read when the body runs, not when the lambda is created, so the callback
        // sees what stateRef holds at that moment; a value that is not a Callbacks fails the cast.
        Callbacks value = (Callbacks) stateRef.getValue();
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
