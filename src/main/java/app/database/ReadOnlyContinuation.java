/*
 * Continuation for a suspended DatabaseImpl.openReadOnly call, saving the database, a
 * ConnectionHolder and a boolean. invokeSuspend stores the result, sets the top bit of label, and
 * calls openReadOnly(false, this) again.
 */
package app.database;

import coroutines.BaseContinuation;

public final class ReadOnlyContinuation extends BaseContinuation {
    public DatabaseImpl L$0;
    public ConnectionHolder L$1;
    public boolean Z$0;
    public Object result;
    public final DatabaseImpl this$0;
    public int label;

    public ReadOnlyContinuation(DatabaseImpl DatabaseImpl, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = DatabaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.openReadOnly(false, this);
    }
}
