package app.worldclock;

import app.coroutine.CoroutineScope;
import app.navigation.PendingResult;
import app.ui.helpers.UiSupportKt;
import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lang.Unit;

public final class ToggleSuspendLambda extends SuspendLambda implements Function2 {
    public final boolean visible;
    public final PendingResult pendingResult;

    public ToggleSuspendLambda(boolean visible, PendingResult pendingResult, Continuation continuation) {
        // Arity 2 matches the (CoroutineScope, Continuation) arguments of invoke.
        super(2, continuation);
        this.visible = visible;
        this.pendingResult = pendingResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleSuspendLambda(this.visible, this.pendingResult, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A fresh instance runs per call. Unit is always returned because the body never suspends.
        ToggleSuspendLambda lambda = (ToggleSuspendLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any navigation happens.
        UiSupportKt.throwIfFailure(obj);
        // Pops only when hidden; when visible is true the lambda does nothing.
        if (!this.visible) {
            PendingResult pendingResult = this.pendingResult;
            if (pendingResult != null) {
                pendingResult.pop();
            }
        }
        return Unit.INSTANCE;
    }
}
