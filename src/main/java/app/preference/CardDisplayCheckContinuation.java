package app.preference;

import java.util.Calendar;

/**
 * Applies the same gate as the dialog check to the card fields, with caps of Integer.MAX_VALUE and
 * a minimum interval of 0 ms.
 */
public final class CardDisplayCheckContinuation extends sc.i_2 implements Bc.n_2 {
    public CardDisplayCheckContinuation(int arity, qc.c_2 completion) {
        super(arity, completion);
    }

    @Override
    public final qc.c_2 create(Object receiver, qc.c_2 completion) {
        return new CardDisplayCheckContinuation(2, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((CardDisplayCheckContinuation) create((ae.z_2) receiver, (qc.c_2) completion)).invokeSuspend(mc.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;
        U4.g_2.I(result);
        if (!DisplayDataUtils.isNotVivoDevice()) {
            return Boolean.FALSE;
        }
        PreferenceRateDisplayData preferenceRateDisplayData = DisplayDataUtils.loadDisplayData();
        if (preferenceRateDisplayData.eventReached) {
            return Boolean.FALSE;
        }
        long currentTimeMillis = System.currentTimeMillis();
        int today = Calendar.getInstance().get(6);
        Calendar calendar = Calendar.getInstance();
        long lastDisplayTime = preferenceRateDisplayData.cardLastDisplayTime;
        calendar.setTimeInMillis(lastDisplayTime);
        int lastDisplayDay = calendar.get(6);
        // An int cannot exceed Integer.MAX_VALUE, so these caps take effect only at exactly that
        // count.
        if (preferenceRateDisplayData.cardTotalDisplayCount >= Integer.MAX_VALUE) {
            return Boolean.FALSE;
        }
        if (preferenceRateDisplayData.cardDailyDisplayCount >= Integer.MAX_VALUE && today == lastDisplayDay) {
            return Boolean.FALSE;
        }
        // The card is refused here only when the stored last display time lies in the future.
        return currentTimeMillis - lastDisplayTime < 0 ? Boolean.FALSE : Boolean.TRUE;
    }
}
