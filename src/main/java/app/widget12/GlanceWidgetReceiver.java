/*
 * Every receiver subclass returns a fresh AppGlanceWidget on each getGlanceAppWidget call.
 */
package app.widget12;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

public abstract class GlanceWidgetReceiver extends GlanceAppWidgetReceiver {
   @Override
   public final GlanceAppWidget getGlanceAppWidget() {
      return new AppGlanceWidget();
   }
}
