package app.image.decode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for ArtworkFetcher.fetch (the frame names its owner ImageFetcher, declared nowhere, whose one member, fetch, is ArtworkFetcher's): result holds the value delivered on resume, and label
 * holds the resume state.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ArtworkFetcher owner;

    public SuspendContinuation(ArtworkFetcher fetcher, Continuation<Object> continuation) {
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
