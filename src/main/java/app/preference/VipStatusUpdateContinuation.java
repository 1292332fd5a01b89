/*
 * Coroutine body that records a showing of the paywall. From the Preference receiver it returns a
 * copy whose PreferenceVip is replaced. create binds the receiver into scope, invoke casts it to
 * Preference, and invokeSuspend builds the copy without suspending.
 */
package app.preference;

public final class VipStatusUpdateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only by create. invokeSuspend dereferences it, so a run needs a bound receiver.
     */
    public Object scope;

    public VipStatusUpdateContinuation(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object receiver, kotlin.coroutines.Continuation completion) {
        // Always uses arity 2, whatever this instance was built with.
        VipStatusUpdateContinuation vipStatusUpdateContinuation = new VipStatusUpdateContinuation(2, completion);
        vipStatusUpdateContinuation.scope = receiver;
        return vipStatusUpdateContinuation;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((VipStatusUpdateContinuation) create((Preference) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The timestamp is read with System.currentTimeMillis when this body runs, not when the
        // update was requested.
        Preference preference = (Preference) this.scope;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // paywallShown becomes true, forceShowPaywall is kept, and the time is now; every other
        // field is kept.
        return preference.copy(preference.getDarkMode(), preference.getHomeRenderingRealTime(), preference.getFontScale(), preference.getDebug(), preference.getFineTune(), new PreferenceVip(true, preference.getPreferenceVip().forceShowPaywall, System.currentTimeMillis()), preference.getRateDisplayData(), preference.getNeedClearCacheTimes());
    }
}
