/*
 * Keeps the widgetId and result of a suspended WidgetManager.processWidgetUpdate call across
 * suspension.
 */
package app.widget12;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetSessionContinuation extends ContinuationImpl {
   public int widgetId;
   public Object result;
   public int label;

   public final WidgetManager outer;

   public WidgetSessionContinuation(WidgetManager outer, ContinuationImpl completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object it) {
      this.result = it;
      // The sign bit on label marks a resume before processWidgetUpdate is re-entered with this
      // continuation.
      this.label |= Integer.MIN_VALUE;
      return this.outer.processWidgetUpdate(0, null, null, null, this);
   }
}
