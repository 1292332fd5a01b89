package app.paywall;

import android.content.Context;

import app.navigation.PendingResult;

import p0.Y_2;

public final class PaywallCoroutine extends sc.i_2 implements Bc.n_2 {

    public boolean shouldDismiss;

    public final boolean flag;

    public final PendingResult pendingResult;

    public final Context context;

    public final Y_2 state;

    public PaywallCoroutine(boolean flag, PendingResult pendingResult, Context context, Y_2 state, qc.c_2 continuation) {
        super(2, continuation);
        this.flag = flag;
        this.pendingResult = pendingResult;
        this.context = context;
        this.state = state;
    }

    @Override
    public final qc.c_2 create(Object value, qc.c_2 continuation) {
        Context context = this.context;
        Y_2 state = this.state;
        PaywallCoroutine paywallCoroutine = new PaywallCoroutine(flag, pendingResult, context, state, continuation);
        paywallCoroutine.shouldDismiss = (Boolean) value;
        return paywallCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean dismiss = (Boolean) value;
        dismiss.booleanValue();
        PaywallCoroutine paywallCoroutine = (PaywallCoroutine) create(dismiss, (qc.c_2) continuation);
        mc.B_2 unit = mc.B_2.a;
        paywallCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean dismiss = shouldDismiss;
        rc.a_2 suspended = rc.a_2.COROUTINE_SUSPENDED;
        U4.g_2.I(result);
        if (dismiss) {
            PaywallKt2.dismissPaywall(flag, pendingResult, context, state, false);
        }
        return mc.B_2.a;
    }
}
