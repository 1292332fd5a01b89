/*
 * Holds a file, a long and the resume state of a suspended FrameBitmapRenderer.renderFrame call.
 * On resume it stores the incoming value, flags label and calls renderFrame again with itself.
 */
package app.frame.render;

import java.io.File;

public final class FileSuspendContinuation extends sc.c_2 {

    public File file;
    public long x;
    public final FrameBitmapRenderer renderer;
    public int label;
    public Object result;

    public FileSuspendContinuation(FrameBitmapRenderer renderer, sc.c_2 completion) {

        super(completion);
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;
        // marks this call as a resumption of the suspended renderer
        label |= 0x80000000;
        return renderer.renderFrame(null, null, 0, 0L, false, this);
    }
}
