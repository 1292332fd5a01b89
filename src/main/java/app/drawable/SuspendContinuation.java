/*
 * Continuation for LockedLoader.load: state and result record where the load resumes and with what
 * value, and key and resultValue keep values across suspension. Resuming sets the sign bit of
 * state and re-enters load with this object.
 */
package app.drawable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final LockedLoader stateMachine;
    public je.i_2 key;
    public Object resultValue;

    public SuspendContinuation(LockedLoader stateMachine, ContinuationImpl completion) {
        super(completion);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return stateMachine.load(this);
    }
}
