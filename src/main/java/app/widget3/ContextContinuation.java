/*
 * Continuation for FrameRenderer.loadFrame. Its fields hold a context, a start time, a size, a
 * key, a retry count and three files, next to the stateMask and result that invokeSuspend updates.
 */
package app.widget3;

import android.content.Context;

import java.io.File;

import continuation.BaseContinuationImpl;

public final class ContextContinuation extends BaseContinuationImpl {
    public boolean complete;
    public int stateMask;
    public Object result;
    public Context context;
    public long startTime;
    public long size;
    public File tempFile;
    public String key;
    public int retries;
    public File cacheFile;
    public File backupFile;
    public final FrameRenderer owner;

    public ContextContinuation(FrameRenderer owner, BaseContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The sign bit marks this call as a resumption of the suspended function.
        this.stateMask |= Integer.MIN_VALUE;
        // Re-enters loadFrame with this object as its continuation and returns whatever loadFrame
        // returns.
        return owner.loadFrame(0, 0L, null, false, this);
    }
}
