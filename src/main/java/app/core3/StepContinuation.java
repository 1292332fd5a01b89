/*
 * Saved state for suspending WidgetManager.captureRenderer. Resuming records the result, sets the
 * top bit of state and calls captureRenderer again with null arguments and itself.
 */
package app.core3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final WidgetManager this$0;

    public StepContinuation(WidgetManager widgetManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = widgetManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.captureRenderer(null, null, this);
    }
}
