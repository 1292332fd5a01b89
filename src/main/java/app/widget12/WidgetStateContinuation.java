/*
 * Keeps the result of a suspended WidgetManager.updateWidgetState call; invokeSuspend stores the
 * resume value and re-enters updateWidgetState with this continuation.
 */
package app.widget12;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final WidgetManager outer;

    public WidgetStateContinuation(WidgetManager outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // 0x80000000 equals Integer.MIN_VALUE, the sign bit that marks a resume.
        this.label |= 0x80000000;
        return this.outer.updateWidgetState(0, this);
    }
}
