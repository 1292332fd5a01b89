/*
 * Short-lived activity that turns widget and notification intents into actions chosen by the
 * intent action. STOP_FOREGROUND, when a daemon binder is registered in listeners, opens the
 * notification channel settings of that binder's service; other actions are matched by substring
 * against ACTION_START_HANDLER, ACTION_CALL_BACK, ACTION_START_ACTIVITY and ACTION_START_SERVICE,
 * in that order. The handler and callback branches return without finishing and leave the activity
 * to their work; every other path finishes it. Any touch also closes the activity.
 */
package com.garrerex.appwidget.x

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.widget19.WidgetActionHandler
import com.garrerex.player.app.MusicAppDialogHandler
import app.core3.DaemonBinder
import intents.BitmapWriter
import java.util.WeakHashMap
import kotlinx.coroutines.launch
import util.setEdgeToEdge

class IntentTrampolineActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.setEdgeToEdge(darkTheme = false)
    handleIntent(getIntent())
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    handleIntent(intent)
  }

  private fun handleIntent(intent: Intent) {
    // The loop only supplies a binder: the first key found handles STOP_FOREGROUND and returns,
    // and with no live binders that action reaches the final finish.
    for (binder in listeners.keys) {
      if (intent.action == "STOP_FOREGROUND") {
        val service = binder.daemon
        // runCatching drops any failure to open the settings screen, so the activity still
        // finishes.
        runCatching {
          val appSettingsIntent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
          appSettingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, service.packageName)
          appSettingsIntent.putExtra(Settings.EXTRA_CHANNEL_ID, service.channelId)
          // NEW_TASK is needed because the intent is started from the service context, not from
          // this activity.
          appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          service.startActivity(appSettingsIntent)
        }
        finish()
        return
      }
    }

    if (intent.action?.contains("ACTION_START_HANDLER") == true) {
      val handlerClass = intent.getSerializableExtra("handler") as? Class<*>
      // The class arrives in the intent, so it is checked against MusicAppDialogHandler before
      // newInstance, which needs a public no-argument constructor.
      if (handlerClass != null && MusicAppDialogHandler::class.java.isAssignableFrom(handlerClass)) {
        val handler = handlerClass.newInstance() as MusicAppDialogHandler
        handler.handle(this, intent)
        return
      }
    }

    if (intent.action?.contains("ACTION_CALL_BACK") == true) {
      // Running in lifecycleScope ties the handler to this activity, so destroying the activity
      // cancels it.
      this.lifecycleScope.launch { WidgetActionHandler(intent, this@IntentTrampolineActivity, this@IntentTrampolineActivity).handle() }
      return
    }

    if (intent.action?.contains("ACTION_START_ACTIVITY") == true) {
      // A null result from BitmapWriter.resolveIntent skips the launch, and finish runs either
      // way.
      val actIntent = BitmapWriter.resolveIntent(this, intent)
      if (actIntent != null) {
        runCatching {
          actIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          startActivity(actIntent)
        }
      }
      finish()
      return
    }

    if (intent.action?.contains("ACTION_START_SERVICE") == true) {
      val serviceIntent = BitmapWriter.resolveIntent(this, intent)
      if (serviceIntent != null) {
        runCatching {
          // Any exception from startService is swallowed, and the activity finishes in every case.
          startService(serviceIntent)
        }
      }
      finish()
      return
    }

    // Reached by actions that match no branch and by a handler action whose class is missing or
    // not a MusicAppDialogHandler.
    finish()
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    // Finishes before the default touch handling runs, so a tap anywhere dismisses the trampoline.
    finish()
    return super.onTouchEvent(event)
  }

  /**
   * WeakHashMap holds its keys weakly, so a binder referenced nowhere else drops out of listeners
   * without explicit removal; only the keys are read in this class.
   */
  companion object {
    // Binder của các DaemonService đang chạy
    val listeners = WeakHashMap<DaemonBinder, Any>()
  }
}
