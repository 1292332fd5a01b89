/*
 * Decides, as a coroutine body, whether the dialog may be shown. It uses the same gates as the
 * card check but reads the dialog fields and has tighter limits: 10000 showings in all, 10 on the
 * same day of the year, and a 60-second gap since the last showing.
 */
package app.preference;

import java.util.Calendar;

public final class DialogDisplayCheckContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public DialogDisplayCheckContinuation(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object receiver, kotlin.coroutines.Continuation completion) {
        // Like the card check, each run gets a fresh instance and the receiver is not kept.
        return new DialogDisplayCheckContinuation(2, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((DialogDisplayCheckContinuation) create((kotlinx.coroutines.CoroutineScope) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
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
        // Calendar.get(6) is DAY_OF_YEAR, so only the day of the year is compared, not the year.
        int today = Calendar.getInstance().get(6);
        Calendar calendar = Calendar.getInstance();
        long lastDisplayTime = preferenceRateDisplayData.dialogLastDisplayTime;
        calendar.setTimeInMillis(lastDisplayTime);
        int lastDisplayDay = calendar.get(6);
        if (preferenceRateDisplayData.dialogTotalDisplayCount >= 10000) {
            return Boolean.FALSE;
        }
        // The daily cap applies only when the last showing fell on today's day of year. Example: a
        // count of 10 with the last showing yesterday passes this step.
        if (preferenceRateDisplayData.dialogDailyDisplayCount >= 10 && today == lastDisplayDay) {
            return Boolean.FALSE;
        }
        // Example: last shown at 100000 ms and now 150000 ms gives 50000, which is under 60000, so
        // FALSE. At 160000 ms the gap is exactly 60000, so TRUE.
        return currentTimeMillis - lastDisplayTime < 60000 ? Boolean.FALSE : Boolean.TRUE;
    }
}
