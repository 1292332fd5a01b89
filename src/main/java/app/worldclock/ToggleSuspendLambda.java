/*
 * A coroutine body that pops the back stack only when visible is false and a NavController is
 * present. Otherwise it does nothing. create builds a fresh copy holding the same captured fields
 * for each new continuation, and invoke creates that copy and runs its body at once.
 */
package app.worldclock;

import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ToggleSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean visible;
    public final NavController pendingResult;

    public ToggleSuspendLambda(boolean visible, NavController pendingResult, Continuation continuation) {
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
        ToggleSuspendLambda lambda = (ToggleSuspendLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so invokeSuspend finishes in the same call and invoke
        // can return Unit directly.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value this body is started with carries a failure, it is rethrown here before any
        // navigation happens.
        ResultKt.throwOnFailure(obj);
        if (!this.visible) {
            NavController pendingResult = this.pendingResult;
            if (pendingResult != null) {
                pendingResult.popBackStack();
            }
        }
        return Unit.INSTANCE;
    }
}
