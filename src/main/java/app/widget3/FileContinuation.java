/*
 * Continuation for FrameRenderer.createFrameBitmap, holding a file and an offset. invokeSuspend
 * stores the resumed value, marks the call as resumed, and calls createFrameBitmap again with
 * itself as the continuation.
 */
package app.widget3;

import java.io.File;

import continuation.BaseContinuationImpl;

public final class FileContinuation extends BaseContinuationImpl {
    public int stateMask;
    public Object result;
    public File file;
    public final FrameRenderer owner;
    public long offset;

    public FileContinuation(FrameRenderer owner, BaseContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The sign bit marks this call as a resumption of the suspended function.
        this.stateMask |= Integer.MIN_VALUE;
        return owner.createFrameBitmap(0, 0L, null, false, this);
    }
}
