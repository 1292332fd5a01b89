/*
 * Continuation for a suspended SessionOwner.loadSession call, saving the owner, a SessionHandle
 * and a boolean. invokeSuspend stores the result, sets the top bit of label, and calls loadSession
 * again with null and itself.
 */
package flow.resume;

import coroutines.BaseContinuation;

public final class SessionContinuation extends BaseContinuation {
    public SessionOwner L$0;
    public SessionHandle L$1;
    public boolean Z$0;
    public Object result;
    public final SessionOwner this$0;
    public int label;

    public SessionContinuation(SessionOwner sessionOwner, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = sessionOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSession(null, this);
    }
}
