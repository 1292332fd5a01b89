/*
 * A suspend lambda that pushes a prepared RemoteViews to AppWidgetManager for one widget id.
 * invoke builds a fresh copy holding the same manager, id and views and runs it straight away, so
 * the update happens on the calling thread and Unit is returned.
 */
package app.widget12;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import com.google.android.gms.internal.measurement.J1_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import logging.LogConfig;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;


public final class WidgetUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int appWidgetId;
   public final AppWidgetManager appWidgetManager;
   public final RemoteViews remoteViews;

   public WidgetUpdateAction(AppWidgetManager appWidgetManager, int appWidgetId, RemoteViews remoteViews, Continuation completion) {
      super(2, completion);
      this.appWidgetManager = appWidgetManager;
      this.appWidgetId = appWidgetId;
      this.remoteViews = remoteViews;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is ignored; only the captured manager, id and views are copied.
      return new WidgetUpdateAction(this.appWidgetManager, this.appWidgetId, this.remoteViews, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      WidgetUpdateAction action = (WidgetUpdateAction) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(value);
      AppWidgetManager manager = this.appWidgetManager;
      int widgetId = this.appWidgetId;
      RemoteViews views = this.remoteViews;

      try {
         LogConfig logger = LogConfig.INSTANCE;
         // The message is built and logged only when LogConfig has at least one tree installed.
         if (LogConfig.getTrees().length != 0) {
            logger.log("widgetForeUpdate appWidgetId = " + widgetId + "  rv = " + views);
         }
         manager.updateAppWidget(widgetId, views);
      } catch (final Throwable error) {
         J1_2.b0(error);
      }

      return Unit.INSTANCE;
   }
}
