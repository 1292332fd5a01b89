/*
 * A suspend lambda that closes the paywall in response to a Boolean: when the value is true, it
 * calls PaywallKt2.dismissPaywall with the captured flag, navigation controller, context and
 * state, passing false last. create copies the captured values into a fresh instance that carries
 * the Boolean, and invoke runs that instance at once. The body never suspends.
 */
package app.paywall;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PaywallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create from the Boolean argument; an instance built by the constructor alone
     * keeps false and does nothing when run.
     */
    public boolean shouldDismiss;

    public final boolean flag;

    public final NavController pendingResult;

    public final Context context;

    public final MutableState state;

    public PaywallCoroutine(boolean flag, NavController pendingResult, Context context, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.flag = flag;
        this.pendingResult = pendingResult;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Context context = this.context;
        MutableState state = this.state;
        PaywallCoroutine paywallCoroutine = new PaywallCoroutine(flag, pendingResult, context, state, continuation);
        // Unboxing a null value here throws NullPointerException.
        paywallCoroutine.shouldDismiss = (Boolean) value;
        return paywallCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean dismiss = (Boolean) value;
        // Unboxing makes a null argument fail before any instance is built.
        dismiss.booleanValue();
        PaywallCoroutine paywallCoroutine = (PaywallCoroutine) create(dismiss, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body to completion synchronously; its result is ignored and Unit is returned.
        paywallCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean dismiss = shouldDismiss;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any dismissal.
        ResultKt.throwOnFailure(result);
        if (dismiss) {
            PaywallKt2.dismissPaywall(flag, pendingResult, context, state, false);
        }
        return Unit.INSTANCE;
    }
}
