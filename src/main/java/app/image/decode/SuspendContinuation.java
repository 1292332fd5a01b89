package app.image.decode;

import sc.c_2;

/**
 * Continuation frame for ImageFetcher.fetch: result holds the value delivered on resume, and label
 * holds the resume state.
 */
public final class SuspendContinuation extends c_2 {
    public Object result;
    public int label;
    public final ImageFetcher owner;

    public SuspendContinuation(ImageFetcher fetcher, c_2 continuation) {
        super(continuation);
        this.owner = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flag the frame as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
