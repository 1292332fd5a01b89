package app.preference;

/**
 * Two-argument coroutine block that returns a copy of the receiving Preference carrying the
 * captured rate display data; each create call binds a fresh instance to its receiver.
 */
public final class DisplayDataUpdateContinuation extends sc.i_2 implements Bc.n_2 {
    public final PreferenceRateDisplayData data;
    public Object scope;

    public DisplayDataUpdateContinuation(PreferenceRateDisplayData preferenceRateDisplayData, qc.c_2 completion) {
        super(2, completion);
        this.data = preferenceRateDisplayData;
    }

    @Override
    public final qc.c_2 create(Object receiver, qc.c_2 completion) {
        DisplayDataUpdateContinuation displayDataUpdateContinuation = new DisplayDataUpdateContinuation(this.data, completion);
        displayDataUpdateContinuation.scope = receiver;
        return displayDataUpdateContinuation;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((DisplayDataUpdateContinuation) create((Preference) receiver, (qc.c_2) completion)).invokeSuspend(mc.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Preference preference = (Preference) this.scope;
        rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;
        U4.g_2.I(result);
        // Mask 63 is 0x3F, so only bit 0x40 is clear; data is the only non-placeholder argument
        // passed.
        return Preference.copy$default(preference, 0, false, null, null, this.data, 63);
    }
}
