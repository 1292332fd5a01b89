/*
 * Stores resume data for ShareActions.shareBitmap. invokeSuspend records the result, sets bit 31
 * of state (for example 1 becomes 0x80000001), and calls shareBitmap again with null arguments and
 * itself.
 */
package app.share2;

import android.content.Context;

import qc.Continuation;

import sc.ContinuationImpl;

public final class WidgetContentContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return ShareActions.shareBitmap(null, null, null, null, this);
    }

    public WidgetContentContinuation(Continuation continuation) {
        super(continuation);
    }
}
