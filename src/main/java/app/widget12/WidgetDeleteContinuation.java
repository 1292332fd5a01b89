/*
 * Carries a suspended AppGlanceWidget.onDelete call across suspension, keeping its Context,
 * GlanceId and last result.
 */
package app.widget12;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.glance.GlanceId;

public final class WidgetDeleteContinuation extends ContinuationImpl {
   public Context context;
   public GlanceId glanceId;
   public Object result;

   public int label;

   public final AppGlanceWidget outer;

   public WidgetDeleteContinuation(AppGlanceWidget outer, ContinuationImpl completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(final Object value) {
      this.result = value;
      // The sign bit on label marks a resume before onDelete receives this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.outer.onDelete((Context) null, (GlanceId) null, this);
   }
}
