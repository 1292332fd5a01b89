/*
 * Holds the state of a suspended ShareHelper.shareImage call: on resume it stores the incoming
 * result, sets the top bit of label and calls shareImage again with null arguments and itself.
 */
package app.share;

import android.content.Context;

import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShareContinuation extends ContinuationImpl {
    public Context context;
    public int label;
    public final ShareHelper outer;
    public Object result;
    public Set tags;
    public String name;

    public ShareContinuation(ShareHelper helper, Continuation continuation) {
        super(continuation);
        this.outer = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.shareImage(null, null, null, null, this);
    }
}
