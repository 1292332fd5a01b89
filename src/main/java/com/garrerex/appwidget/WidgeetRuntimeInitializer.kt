/*
 * App Startup initializer that launches a LauncherWidgetLoader block on the shared app scope and
 * stores the job in WidgetManager.pendingRequest, so at most one live loader job is kept there.
 */
package com.garrerex.appwidget

import android.content.Context
import androidx.startup.Initializer
import app.core3.AppScope
import kotlinx.coroutines.launch
import app.widget12.LauncherWidgetLoader
import app.widget12.WidgetManager

class WidgeetRuntimeInitializer : Initializer<Unit> {
  /**
   * Startup runs the listed initializer first, so RendererRegistry.appContext is set before the
   * loader starts.
   */
  override fun dependencies(): MutableList<Class<out Initializer<*>>> =
    mutableListOf(WidgeetStartupInitializer::class.java)

  override fun create(context: Context) {
    // Locking on WidgetManager makes the read and replacement of pendingRequest one step, so two
    // concurrent create calls cannot both launch a loader.
    synchronized(WidgetManager) {
      // Chỉ khởi chạy lại khi chưa có job hoặc job cũ đã dừng
      val pending = WidgetManager.pendingRequest
      if (pending == null || !pending.isActive) {
        WidgetManager.pendingRequest =
          AppScope.SHARED_INSTANCE.launch(block = LauncherWidgetLoader())
      }
    }
  }
}
