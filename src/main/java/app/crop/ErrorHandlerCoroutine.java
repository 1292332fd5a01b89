/*
 * When run, wraps a Throwable in a CropError and passes it to a Function1 handler, and does
 * nothing when the error is null. invoke builds a fresh instance through create, which ignores its
 * value argument, and then runs invokeSuspend at once. The call never suspends and returns Unit.
 */
package app.crop;

import app.coroutine.CoroutineScope;

import Bc.Function1;
import Bc.Function2;

import mc.Unit;

import qc.Continuation;

import rc.CoroutineSingletons;

import sc.SuspendLambda;

public final class ErrorHandlerCoroutine extends SuspendLambda implements Function2 {
    public final Throwable error;
    public final Function1 handler;

    public ErrorHandlerCoroutine(Throwable error, Function1 handler, Continuation completion) {
        super(2, completion);
        this.error = error;
        this.handler = handler;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U4.g_2.I(result);

        Throwable cause = error;
        // A null error skips the handler entirely, so running with no failure is a no-op that
        // still returns Unit.
        if (cause != null) {
            CropError cropError = new CropError(cause);
            handler.invoke(cropError);
        }

        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ErrorHandlerCoroutine(error, handler, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ErrorHandlerCoroutine continuation = (ErrorHandlerCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and Unit is returned whatever the handler did.
        continuation.invokeSuspend(unit);
        return unit;
    }
}
