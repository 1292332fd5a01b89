/*
 * Saved state for suspending WidgetManager.renderWidget, with a slot for the capture request in
 * progress. Resuming stores the result, sets the top bit of state and calls renderWidget again
 * with null arguments and itself.
 */
package app.core3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object result;
    public WidgetBitmapCaptureRequest step;
    public int state;
    public final WidgetManager this$0;

    public ProcessContinuation(WidgetManager widgetManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = widgetManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.renderWidget(null, null, this);
    }
}
