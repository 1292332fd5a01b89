/*
 * Continuation that keeps the saved slots and resumed result of a suspended DatabaseImpl.store
 * call. invokeSuspend stores the result, sets the top bit of label to flag a resumption, and calls
 * store again with null arguments and itself.
 */
package app.database;

import coroutines.BaseContinuation;

public final class CloseContinuation extends BaseContinuation {
    public Object L$0;
    public Object L$1;
    public int I$0;
    public Object result;
    public final DatabaseImpl this$0;
    public int label;

    public CloseContinuation(DatabaseImpl DatabaseImpl, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = DatabaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.store(null, null, this);
    }
}
