/*
 * Saved state for suspending WidgetCapturer.capture. On resume it stores the result, sets the top
 * bit of state as a resume flag and re-enters capture with itself.
 */
package app.core3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CleanupContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final WidgetCapturer this$0;

    public CleanupContinuation(WidgetCapturer widgetCapturer, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = widgetCapturer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.capture(this);
    }
}
