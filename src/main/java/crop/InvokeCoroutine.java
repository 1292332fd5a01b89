/*
 * Pops the navigation back stack once when run as a coroutine. create makes a fresh instance bound
 * to the same NavController. invoke builds that instance for a scope and runs its body at once,
 * returning Unit whatever the body yields. invokeSuspend never suspends, so the
 * COROUTINE_SUSPENDED marker it reads is never returned.
 */
package crop;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import androidx.navigation.NavController;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** The crop screen's LaunchedEffect when no pick waits under its key: it leaves (pops the back stack). */
public final class InvokeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NavController helper;

    public InvokeCoroutine(NavController pendingResult, Continuation continuation) {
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
        // The body runs synchronously here, so the pop has happened by the time invoke returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before navigation, so the pop is skipped in that case.
        ResultKt.throwOnFailure(obj);
        this.helper.popBackStack();
        return Unit.INSTANCE;
    }
}
