/*
 * Continuation for a suspended SessionHandle resume, holding an Object slot and a FlowSink slot.
 * invokeSuspend stores the result, sets the top bit of label, and calls the static
 * SessionHandle.resume with the handle and itself.
 */
package flow.resume;

import coroutines.BaseContinuation;
import flow.core.FlowSink;

public final class CollectContinuation extends BaseContinuation {
    public Object L$0;
    public FlowSink L$1;
    public Object result;
    public final SessionHandle this$0;
    public int label;

    public CollectContinuation(SessionHandle sessionHandle, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = sessionHandle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SessionHandle.resume(this.this$0, this);
    }
}
