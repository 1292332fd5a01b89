/*
 * Continuation for a suspended PairOwner.loadPair call, saving two FlowValue slots and a
 * PairState. invokeSuspend stores the result, sets the top bit of label, and calls loadPair again
 * with null and itself.
 */
package flow.resume;

import coroutines.BaseContinuation;
import flow.core.FlowValue;
import flow.core.PairState;

public final class PairContinuation extends BaseContinuation {
    public FlowValue L$0;
    public FlowValue L$1;
    public PairState L$2;
    public Object result;
    public final PairOwner this$0;
    public int label;

    public PairContinuation(PairOwner pairOwner, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = pairOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadPair(null, this);
    }
}
