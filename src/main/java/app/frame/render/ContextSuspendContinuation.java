/*
 * Holds the saved locals of a suspended FrameBitmapRenderer.prepareFrame call, such as the
 * context, the files, the index, length, offset, file name and force flag, so the renderer can
 * continue where it stopped.
 */
package app.frame.render;

import android.content.Context;

import java.io.File;

public final class ContextSuspendContinuation extends sc.c_2 {

    public Context context;
    public final FrameBitmapRenderer renderer;
    public File tempFile;
    public File backupFile;
    public File cacheFile;
    public int index;
    public long length;
    public long offset;
    public String fileName;
    public int label;
    public Object result;
    public boolean force;

    public ContextSuspendContinuation(FrameBitmapRenderer renderer, sc.c_2 completion) {

        super(completion);
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // result keeps the value this step resumed with inside this object.
        result = obj;
        // marks this call as a resumption of the suspended renderer
        label |= 0x80000000;
        return renderer.prepareFrame(null, null, 0, 0L, false, this);
    }
}
