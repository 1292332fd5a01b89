/*
 * Coroutine body that returns a copy of the Preference receiver with its dark mode set to
 * DarkMode(count). create binds the receiver into scope and carries count over. invokeSuspend
 * builds the copy without suspending.
 */
package app.preference;

public final class ResetCountContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Passed to DarkMode unchanged, with no check that it is 0, 1 or 2.
     */
    public final int count;
    /**
     * Set only by create. invokeSuspend dereferences it, so a run needs a bound receiver.
     */
    public Object scope;

    public ResetCountContinuation(int count, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.count = count;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object receiver, kotlin.coroutines.Continuation completion) {
        // The new instance keeps the same count, so repeated runs apply the same mode.
        ResetCountContinuation resetCountContinuation = new ResetCountContinuation(this.count, completion);
        resetCountContinuation.scope = receiver;
        return resetCountContinuation;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ResetCountContinuation) create((Preference) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Preference preference = (Preference) this.scope;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Only darkMode changes, to DarkMode(count); every other field is kept.
        return preference.copy(new DarkMode(this.count), preference.getHomeRenderingRealTime(), preference.getFontScale(), preference.getDebug(), preference.getFineTune(), preference.getPreferenceVip(), preference.getRateDisplayData(), preference.getNeedClearCacheTimes());
    }
}
