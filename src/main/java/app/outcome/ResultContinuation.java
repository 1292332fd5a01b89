/*
 * Continuation frame for resuming runSuspendCatching: invokeSuspend stores the resumed value in
 * result, sets the sign bit of label, and calls runSuspendCatching again with zero, null and this
 * frame.
 */
package app.outcome;

import kotlin.coroutines.Continuation;

import app.widget.support.WidgetSupport;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public long savedTime;
    public Object result;

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WidgetSupport.runSuspendCatching(0L, null, this);
    }
}
