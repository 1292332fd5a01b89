/*
 * Holds the state that lets PreferenceRepository.updatePreference suspend and later resume. When
 * resumed, the continuation stores the result and calls updatePreference again, passing itself in.
 */
package app.preference;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Holds whatever invokeSuspend last received, including a failure result.
     */
    public Object result;
    public final PreferenceRepository owner;
    public int stateA;
    public int stateB;
    public int stateC;
    public int stateD;
    public int labelBits;
    public logging.Logger flowA;
    public logging.Logger flowB;
    public kotlin.jvm.functions.Function2 block;

    public RetryContinuation(PreferenceRepository preferenceRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = preferenceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the resumed state before re-entering the suspending call
        this.labelBits |= Integer.MIN_VALUE;
        // Whatever updatePreference returns goes straight back, whether a value or a suspension
        // marker.
        return this.owner.updatePreference(null, this);
    }
}
