/*
 * Suspend block run against an AwaitPointerEventScope that finishes at once without reading any
 * pointer event. PointerHandler passes it to awaitPointerEventScope. create always builds a new
 * instance with arity 2, and invoke runs the body synchronously and returns Unit.
 */
package app.widget9;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class NoOpSuspendLambda extends kotlin.coroutines.jvm.internal.RestrictedSuspendLambda implements Function2<Object, Object, Object> {
    public NoOpSuspendLambda(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        return new NoOpSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        NoOpSuspendLambda noOpSuspendLambda = (NoOpSuspendLambda) create((androidx.compose.ui.input.pointer.AwaitPointerEventScope) scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        noOpSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the body; otherwise Unit is returned directly.
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
