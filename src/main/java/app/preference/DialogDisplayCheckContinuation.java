package app.preference;

import java.util.Calendar;

/**
 * The dialog may show only if the device check passes, eventReached is false, fewer than 10000
 * dialogs have shown in total, fewer than 10 have shown that day, and at least 60000 ms have
 * passed since the last.
 */
public final class DialogDisplayCheckContinuation extends sc.i_2 implements Bc.n_2 {
    public DialogDisplayCheckContinuation(int arity, qc.c_2 completion) {
        super(arity, completion);
    }

    @Override
    public final qc.c_2 create(Object receiver, qc.c_2 completion) {
        return new DialogDisplayCheckContinuation(2, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((DialogDisplayCheckContinuation) create((ae.z_2) receiver, (qc.c_2) completion)).invokeSuspend(mc.B_2.a);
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
        long lastDisplayTime = preferenceRateDisplayData.dialogLastDisplayTime;
        calendar.setTimeInMillis(lastDisplayTime);
        int lastDisplayDay = calendar.get(6);
        if (preferenceRateDisplayData.dialogTotalDisplayCount >= 10000) {
            return Boolean.FALSE;
        }
        // Only the day of year (Calendar field 6) is compared, so on a new day the stored daily
        // count is ignored.
        if (preferenceRateDisplayData.dialogDailyDisplayCount >= 10 && today == lastDisplayDay) {
            return Boolean.FALSE;
        }
        return currentTimeMillis - lastDisplayTime < 60000 ? Boolean.FALSE : Boolean.TRUE;
    }
}
