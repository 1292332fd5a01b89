/*
 * Continuation for a suspended CursorLock.lock call, with one CursorLock slot. invokeSuspend
 * stores the result, sets the top bit of label, and calls lock again with itself.
 */
package app.database;

import coroutines.BaseContinuation;

public final class LockedContinuation extends BaseContinuation {
    public CursorLock L$0;
    public Object result;
    public final CursorLock this$0;
    public int label;

    public LockedContinuation(CursorLock cursorLock, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = cursorLock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.lock(this);
    }
}
