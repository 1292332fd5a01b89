/*
 * Resumes a suspended AppGlanceWidget.provideGlance call, keeping the result and label between
 * suspensions.
 */
package app.widget12;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.glance.GlanceId;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WidgetProvideContinuation extends ContinuationImpl {
   public Object result;
   public int label;

   public final AppGlanceWidget outer;

   public WidgetProvideContinuation(AppGlanceWidget outer, ContinuationImpl completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(final Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      this.outer.provideGlance((Context) null, (GlanceId) null, this);
      // Whatever provideGlance returns is dropped; this always reports COROUTINE_SUSPENDED to its
      // caller.
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
