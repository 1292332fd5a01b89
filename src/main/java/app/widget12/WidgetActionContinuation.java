/*
 * Keeps the state of a suspended WidgetManager.requestPinWidget call between resumptions: the
 * context, widget data, content definition, key, callback, component name, pending intent and last
 * result are held in fields across suspension points.
 */
package app.widget12;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;

import app.widget7.WidgetContentDefinition;
import app.widget7.WidgetData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class WidgetActionContinuation extends ContinuationImpl {
   public Context context;
   public WidgetData session;
   public WidgetContentDefinition component;
   public String key;
   public Function0 callback;
   public ComponentName componentName;
   public PendingIntent pendingIntent;
   public Object result;
   public int label;
   public final WidgetManager outer;

   public WidgetActionContinuation(WidgetManager outer, ContinuationImpl completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(final Object value) {
      this.result = value;
      // Setting the sign bit of label marks this continuation as resuming before it is handed back
      // to requestPinWidget.
      this.label |= Integer.MIN_VALUE;
      return this.outer.requestPinWidget(null, null, null, null, null, null, this);
   }
}
