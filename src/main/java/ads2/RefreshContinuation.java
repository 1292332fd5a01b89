/*
 * Continuation for the suspending ModifierFactory.awaitPreference: label and result record the
 * resume point and value, and state keeps a Preference across suspension. invokeSuspend stores the
 * result and sets the sign bit of label before it re-enters awaitPreference with this object.
 */
package ads2;

import app.compose.ModifierFactory;
import app.preference.Preference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public int label;
    public Preference state;
    public Object result;

    public RefreshContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ModifierFactory.awaitPreference(this);
    }
}
