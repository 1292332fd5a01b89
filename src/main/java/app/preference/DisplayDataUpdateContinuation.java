/*
 * Coroutine body that maps a Preference to a copy carrying the PreferenceRateDisplayData given at
 * construction. create binds the receiver into scope, invoke casts the receiver to Preference, and
 * invokeSuspend reads scope back and builds the copy without suspending.
 */
package app.preference;

public final class DisplayDataUpdateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The replacement rate data. create passes it on unchanged, so every run writes this same
     * object.
     */
    public final PreferenceRateDisplayData data;
    /**
     * Set only by create. invokeSuspend dereferences it, so an instance must come from create
     * before it runs.
     */
    public Object scope;

    public DisplayDataUpdateContinuation(PreferenceRateDisplayData preferenceRateDisplayData, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.data = preferenceRateDisplayData;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object receiver, kotlin.coroutines.Continuation completion) {
        // Carries data over and binds the new receiver, keeping the two steps separate from the
        // constructor.
        DisplayDataUpdateContinuation displayDataUpdateContinuation = new DisplayDataUpdateContinuation(this.data, completion);
        displayDataUpdateContinuation.scope = receiver;
        return displayDataUpdateContinuation;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((DisplayDataUpdateContinuation) create((Preference) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Preference preference = (Preference) this.scope;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Only rateDisplayData changes, to data; every other field is kept.
        return preference.copy(preference.getDarkMode(), preference.getHomeRenderingRealTime(), preference.getFontScale(), preference.getDebug(), preference.getFineTune(), preference.getPreferenceVip(), this.data, preference.getNeedClearCacheTimes());
    }
}
