/*
 * Holds the result and label of a suspended WidgetManager.refreshWidgets call. invokeSuspend
 * stores the resume value, sets label's sign bit to mark a resume, and re-enters refreshWidgets
 * with this continuation.
 */
package app.widget12;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetRefreshContinuation extends ContinuationImpl {
   public Object result;
   public int label;

   public final WidgetManager outer;

   public WidgetRefreshContinuation(WidgetManager outer, ContinuationImpl completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.outer.refreshWidgets(null, this);
   }
}
