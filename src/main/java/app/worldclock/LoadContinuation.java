/*
 * Holds the state needed to resume WorldClockSearcher.load after it suspends: the value it resumes
 * with and a label. invokeSuspend saves the incoming value, marks the label, and calls load again
 * with null arguments and this continuation. load's own code uses these fields to carry on.
 */
package app.worldclock;

import sc.ContinuationImpl;
import intrinsics.CoroutineSingletons;
import lang.Result;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WorldClockSearcher owner;

    public LoadContinuation(WorldClockSearcher worldClockSearcher, ContinuationImpl continuation) {
        super(continuation);
        this.owner = worldClockSearcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks that this continuation is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object objLoad = this.owner.load(null, null, this);
        // If load suspends again, the suspension marker is passed up unchanged. Otherwise its
        // value is wrapped in a Result for the caller.
        return objLoad == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoad : new Result(objLoad);
    }
}
