/*
 * A coroutine body that does no work: invokeSuspend only rethrows a failed resume result and
 * returns unit, and invoke builds a fresh copy bound to the continuation, runs it and returns
 * unit.
 */
package app.main;

import kotlinx.coroutines.CoroutineScope;

public final class IdleSuspendTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Every copy gets arity 2.
        return new IdleSuspendTask(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope or the cast throws ClassCastException, even though create
        // ignores it.
        IdleSuspendTask idleSuspendTask = (IdleSuspendTask) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        idleSuspendTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return kotlin.Unit.INSTANCE;
    }

    public IdleSuspendTask(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
