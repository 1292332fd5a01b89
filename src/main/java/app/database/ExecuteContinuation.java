/*
 * Continuation that holds the DatabaseImpl, PoolLease and ConnectionHolder slots of a suspended
 * DatabaseImpl.execute call. invokeSuspend stores the result, sets the top bit of label, and calls
 * execute again with a null argument and itself.
 */
package app.database;

import coroutines.BaseContinuation;
import pool.PoolLease;

public final class ExecuteContinuation extends BaseContinuation {
    public DatabaseImpl L$0;
    public PoolLease L$1;
    public ConnectionHolder L$2;
    public Object result;
    public final DatabaseImpl this$0;
    public int label;

    public ExecuteContinuation(DatabaseImpl DatabaseImpl, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = DatabaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
