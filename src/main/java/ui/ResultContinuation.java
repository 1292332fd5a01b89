/*
 * Continuation for InfoLambda.load: on resume it stores the value, sets the top bit of label and
 * calls load again with itself as the continuation.
 */
package ui;

import sc.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final InfoLambda owner;

    /**
     * Only the top bit is set here; the remaining bits are left as load set them.
     */
    public int label;

    public ResultContinuation(InfoLambda infoLambda, ContinuationImpl continuation) {
        super(continuation);
        this.owner = infoLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        InfoLambda infoLambda = this.owner;
        // The value returned by load, whether a result or a suspension marker, goes back to the
        // resuming caller.
        return infoLambda.load(null, null, 0, this);
    }
}
