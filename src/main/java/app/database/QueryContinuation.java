/*
 * Continuation for a suspended DatabaseImpl.query call, with slots for the database, a String, the
 * Function1 callback and a ConnectionHolder. invokeSuspend stores the result, sets the top bit of
 * label, and calls query again with nulls and itself.
 */
package app.database;

import app.functions.Function1;
import coroutines.BaseContinuation;

public final class QueryContinuation extends BaseContinuation {
    public DatabaseImpl L$0;
    public String L$1;
    public Function1 L$2;
    public ConnectionHolder L$3;
    public Object result;
    public final DatabaseImpl this$0;
    public int label;

    public QueryContinuation(DatabaseImpl DatabaseImpl, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = DatabaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.query(null, null, this);
    }
}
