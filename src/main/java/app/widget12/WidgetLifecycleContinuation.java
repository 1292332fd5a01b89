/*
 * Keeps the MutableLiveData and the result of a suspended WidgetManager.getAllWidgetValues call
 * across suspension points.
 */
package app.widget12;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetLifecycleContinuation extends ContinuationImpl {
   public MutableLiveData lifecycle;
   public Object result;
   public int label;

   public final WidgetManager outer;

   public WidgetLifecycleContinuation(WidgetManager outer, ContinuationImpl completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(final Object value) {
      this.result = value;
      // The sign bit on label marks a resume before control re-enters getAllWidgetValues with this
      // continuation.
      this.label |= Integer.MIN_VALUE;
      return this.outer.getAllWidgetValues(this);
   }
}
