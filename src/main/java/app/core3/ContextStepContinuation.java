/*
 * Saved state for suspending WidgetManager.stopDaemonIfIdle, with a slot for a Context. On resume
 * it records the result, sets the top bit of state and calls back with a null argument and itself.
 */
package app.core3;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextStepContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public int state;
    public final WidgetManager this$0;

    public ContextStepContinuation(WidgetManager widgetManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = widgetManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.stopDaemonIfIdle(null, this);
    }
}
