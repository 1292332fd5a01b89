/*
 * Continuation for a suspended SessionOwner.loadState call, with slots for the owner, two Objects
 * and a StateHolder. invokeSuspend stores the result, sets the top bit of label, and calls
 * loadState again with null and itself.
 */
package flow.resume;

import coroutines.BaseContinuation;
import flow.core.StateHolder;

public final class StateContinuation extends BaseContinuation {
    public SessionOwner L$0;
    public Object L$1;
    public StateHolder L$2;
    public Object L$3;
    public Object result;
    public final SessionOwner this$0;
    public int label;

    public StateContinuation(SessionOwner sessionOwner, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = sessionOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadState(null, this);
    }
}
