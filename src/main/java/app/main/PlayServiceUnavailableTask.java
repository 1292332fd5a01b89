/*
 * Records one analytics event as a coroutine body with no suspension point: each run of invoke
 * builds a fresh copy bound to the continuation and calls EventTracker.INSTANCE.logEvent once
 * before returning unit.
 */
package app.main;

import kotlinx.coroutines.CoroutineScope;

import analytics.event.EventTracker;

public final class PlayServiceUnavailableTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PlayServiceUnavailableTask(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlayServiceUnavailableTask playServiceUnavailableTask = (PlayServiceUnavailableTask) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        playServiceUnavailableTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here and the event is not logged.
        kotlin.ResultKt.throwOnFailure(obj);
        // No parameters go with the event, and nothing here stops a repeat, so two invocations log
        // it twice.
        EventTracker.INSTANCE.logEvent("play_service_not_available", null);
        return kotlin.Unit.INSTANCE;
    }

    public PlayServiceUnavailableTask(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
