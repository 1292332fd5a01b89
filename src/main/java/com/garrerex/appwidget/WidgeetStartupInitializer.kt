/*
 * App Startup initializer with no dependencies that stores the application context in
 * RendererRegistry, then loads every WidgetRefreshCallback registered through ServiceLoader and
 * calls onRefresh on each in load order.
 */
package com.garrerex.appwidget

import android.content.Context
import androidx.startup.Initializer
import java.util.ServiceLoader
import app.widget12.RendererRegistry
import app.widget12.WidgetRefreshCallback

class WidgeetStartupInitializer : Initializer<Unit> {
  override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

  override fun create(context: Context) {
    // The application context is stored instead of the given one, so the registry outlives no
    // activity or service.
    RendererRegistry.appContext = context.applicationContext

    ServiceLoader.load(
      WidgetRefreshCallback::class.java,
      WidgetRefreshCallback::class.java.classLoader,
    )
      .forEach { obj: WidgetRefreshCallback -> obj.onRefresh() }
  }
}
