/*
 * Continuation that keeps a FlowCollector slot and the resumed result of a suspended
 * ResultCollector.emit call. invokeSuspend stores the result, sets the top bit of label, and calls
 * emit again with a null value and itself.
 */
package app.database;

import collect.ResultCollector;
import coroutines.BaseContinuation;
import flow.FlowCollector;
import suspending.Resumable;

public final class EmitContinuation extends BaseContinuation {
    public FlowCollector L$0;
    public Object result;
    public final ResultCollector this$0;
    public int label;

    public EmitContinuation(ResultCollector collector, Resumable continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
