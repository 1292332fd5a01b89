/*
 * Decides, as a coroutine body, whether the card may be shown, and returns Boolean.TRUE or
 * Boolean.FALSE without ever suspending. It first applies the DisplayDataUtils device check. It
 * then reads the stored PreferenceRateDisplayData and tests, in order, the eventReached flag, the
 * card's total count, its count for the day, and the time since the card was last shown.
 */
package app.preference;

import java.util.Calendar;

public final class CardDisplayCheckContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public CardDisplayCheckContinuation(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object receiver, kotlin.coroutines.Continuation completion) {
        // Ignores the receiver and builds a fresh instance with arity 2, so nothing carries over
        // between runs.
        return new CardDisplayCheckContinuation(2, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // The CoroutineScope cast throws ClassCastException for any other kind of receiver.
        return ((CardDisplayCheckContinuation) create((kotlinx.coroutines.CoroutineScope) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        if (!DisplayDataUtils.INSTANCE.isNotVivoDevice()) {
            return Boolean.FALSE;
        }
        PreferenceRateDisplayData preferenceRateDisplayData = DisplayDataUtils.INSTANCE.loadDisplayData();
        if (preferenceRateDisplayData.eventReached) {
            return Boolean.FALSE;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Calendar.get(6) is DAY_OF_YEAR, so the two days are compared by day of year only,
        // without the year.
        int today = Calendar.getInstance().get(6);
        Calendar calendar = Calendar.getInstance();
        long lastDisplayTime = preferenceRateDisplayData.cardLastDisplayTime;
        calendar.setTimeInMillis(lastDisplayTime);
        int lastDisplayDay = calendar.get(6);
        // With Integer.MAX_VALUE as the limit, this step returns false only when the count equals
        // it.
        if (preferenceRateDisplayData.cardTotalDisplayCount >= Integer.MAX_VALUE) {
            return Boolean.FALSE;
        }
        if (preferenceRateDisplayData.cardDailyDisplayCount >= Integer.MAX_VALUE && today == lastDisplayDay) {
            return Boolean.FALSE;
        }
        // Example: last shown at 1000 ms, now 5000 ms, gives 4000, which is not below 0, so TRUE;
        // only a stored time later than now gives FALSE.
        return currentTimeMillis - lastDisplayTime < 0 ? Boolean.FALSE : Boolean.TRUE;
    }
}
