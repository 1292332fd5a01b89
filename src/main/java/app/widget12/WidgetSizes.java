/*
 * Works out a widget's current size in pixels from the options AppWidgetManager stores for its id.
 * The screen orientation picks which pair of bounds is read: minimum width with maximum height in
 * portrait, and maximum width with minimum height otherwise. Both values are in dp and are scaled
 * by the display density. The application context used for this is taken once from
 * RendererRegistry when the class loads.
 */
package app.widget12;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import app.launcher.widget.WidgetSize;

public abstract class WidgetSizes {
   public static final Context appContext;

   static {
      RendererRegistry registry = RendererRegistry.INSTANCE;
      // Read once at class load; every later size lookup uses this same context.
      appContext = RendererRegistry.getAppContext();
   }

   public static final WidgetSize getWidgetSize(int appWidgetId) {
      Context context = appContext;
      int orientation;
      // 1 is Configuration.ORIENTATION_PORTRAIT; any other orientation, including undefined, takes
      // the second branch.
      int portraitOrientation = 1;
      {
         Resources resources = context.getResources();
         orientation = resources.getConfiguration().orientation;
      }

      int width;
      boolean isPortrait;

      if (orientation == portraitOrientation) {
         isPortrait = true;
         // This starting value is always overwritten by the option read below.
         width = appWidgetId;
         int portraitFlag = isPortrait ? 1 : 0;
         {
            if (portraitFlag != 0) {
               String c = "appWidgetMinWidth";
               width = getWidgetOption(appWidgetId, c);
            } else {
               String c = "appWidgetMaxWidth";
               width = getWidgetOption(appWidgetId, c);
            }
         }

         int height = appWidgetId;
         {
            String c;
            if (portraitFlag != 0) {
               c = "appWidgetMaxHeight";
               height = getWidgetOption(appWidgetId, c);
            } else {
               c = "appWidgetMinHeight";
               height = getWidgetOption(appWidgetId, c);
            }
         }

         float scaled = (float) width;
         float density;
         {
            Resources resources = context.getResources();
            density = resources.getDisplayMetrics().density;
         }

         // The cast truncates toward zero: 110 dp at density 2.75 gives 302.5, stored as 302
         // pixels.
         width = (int) (scaled * density);

         scaled = (float) height;
         {
            Resources resources = context.getResources();
            density = resources.getDisplayMetrics().density;
         }

         height = (int) (scaled * density);
         WidgetSize widgetSize = new WidgetSize(width, height);
         return widgetSize;
      }
      // For landscape and other orientations portraitFlag is 0, so only the maximum-width and
      // minimum-height branches can run.
      isPortrait = false;
      {
         width = appWidgetId;
         int portraitFlag = isPortrait ? 1 : 0;

         if (portraitFlag != 0) {
            String c = "appWidgetMinWidth";
            width = getWidgetOption(appWidgetId, c);
         } else {
            String c = "appWidgetMaxWidth";
            width = getWidgetOption(appWidgetId, c);
         }

         int height = appWidgetId;
         {
            String c;
            if (portraitFlag != 0) {
               c = "appWidgetMaxHeight";
               height = getWidgetOption(appWidgetId, c);
            } else {
               c = "appWidgetMinHeight";
               height = getWidgetOption(appWidgetId, c);
            }
         }

         float scaled = (float) width;
         {
            Resources resources = context.getResources();
            width = (int) (scaled * resources.getDisplayMetrics().density);
         }

         scaled = (float) height;
         {
            Resources resources = context.getResources();
            height = (int) (scaled * resources.getDisplayMetrics().density);
         }

         WidgetSize widgetSize = new WidgetSize(width, height);
         return widgetSize;
      }
   }

   /**
    * Looks up one int in the widget's options Bundle. A missing key yields 0, which becomes a zero
    * dimension in getWidgetSize.
    */
   public static int getWidgetOption(int appWidgetId, String key) {
      WidgetManager manager = WidgetManager.INSTANCE;
      AppWidgetManager appWidgetManager = WidgetManager.getAppWidgetManager();
      Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
      return options.getInt(key, 0);
   }
}
