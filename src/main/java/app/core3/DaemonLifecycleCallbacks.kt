/*
 * Activity lifecycle callbacks that act only on resume. Each time any activity resumes, the media
 * sessions listener is registered with the application context, and the daemon controller is asked
 * to start with that activity as its context. All other lifecycle events are ignored.
 */
package app.core3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.media.widget.MediaWidgetManager
import app.widget12.RendererRegistry
import com.garrerex.app.DaemonService

internal object DaemonLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
  override fun onActivityResumed(activity: Activity) {
    MediaWidgetManager.registerSessionsListener(context = RendererRegistry.appContext)
    // 启动守护进程 (推迟到有 Activity 后)
    DaemonService.controller.startDaemon(context = activity)
  }

  override fun onActivityPaused(activity: Activity) {}

  override fun onActivityDestroyed(activity: Activity) {}

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

  override fun onActivityStarted(activity: Activity) {}

  override fun onActivityStopped(activity: Activity) {}

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
