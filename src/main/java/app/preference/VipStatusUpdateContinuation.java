package app.preference;

/**
 * Two-argument block that returns a copy of the receiving Preference with a new PreferenceVip.
 */
public final class VipStatusUpdateContinuation extends sc.i_2 implements Bc.n_2 {
    public Object scope;

    public VipStatusUpdateContinuation(int arity, qc.c_2 completion) {
        super(arity, completion);
    }

    @Override
    public final qc.c_2 create(Object receiver, qc.c_2 completion) {
        VipStatusUpdateContinuation vipStatusUpdateContinuation = new VipStatusUpdateContinuation(2, completion);
        vipStatusUpdateContinuation.scope = receiver;
        return vipStatusUpdateContinuation;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((VipStatusUpdateContinuation) create((Preference) receiver, (qc.c_2) completion)).invokeSuspend(mc.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Preference preference = (Preference) this.scope;
        rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;
        U4.g_2.I(result);
        // paywallShown becomes true, forceShowPaywall is kept, and the time is now. Mask 95 is
        // 0x5F, so only bit 0x20 is clear.
        return Preference.copy$default(preference, 0, false, null, new PreferenceVip(true, preference.preferenceVip.forceShowPaywall, System.currentTimeMillis()), null, 95);
    }
}
