package app.preference;

/**
 * Two-argument coroutine block that returns a copy of the receiving Preference built with the
 * captured count; create binds a fresh instance per receiver.
 */
public final class ResetCountContinuation extends sc.i_2 implements Bc.n_2 {
    public final int count;
    public Object scope;

    public ResetCountContinuation(int count, qc.c_2 completion) {
        super(2, completion);
        this.count = count;
    }

    @Override
    public final qc.c_2 create(Object receiver, qc.c_2 completion) {
        ResetCountContinuation resetCountContinuation = new ResetCountContinuation(this.count, completion);
        resetCountContinuation.scope = receiver;
        return resetCountContinuation;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ResetCountContinuation) create((Preference) receiver, (qc.c_2) completion)).invokeSuspend(mc.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Preference preference = (Preference) this.scope;
        rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;
        U4.g_2.I(result);
        // Mask 126 is 0x7E, leaving only bit 0 clear; count is the only non-placeholder argument.
        return Preference.copy$default(preference, this.count, false, null, null, null, 126);
    }
}
