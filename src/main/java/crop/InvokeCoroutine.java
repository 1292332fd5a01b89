package crop;

import functions.Function2;

import app.ui.helpers.UiSupportKt;

import app.navigation.PendingResult;

import app.coroutine.CoroutineScope;

import core.Unit;

import coroutines.SuspendLambda;

import continuations.Continuation;

import intrinsics.CoroutineSingletons;

public final class InvokeCoroutine extends SuspendLambda implements Function2 {

    public final PendingResult helper;

    public InvokeCoroutine(PendingResult pendingResult, Continuation continuation) {
        super(2, continuation);
        this.helper = pendingResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeCoroutine(this.helper, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeCoroutine coroutine = (InvokeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result is discarded and Unit returned. invokeSuspend never suspends, so complete has
        // run before invoke returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown, so complete is not reached.
        UiSupportKt.throwIfFailure(obj);
        // Each create yields a fresh coroutine sharing this helper, so every invocation calls
        // complete again.
        this.helper.complete();
        return Unit.INSTANCE;
    }
}
