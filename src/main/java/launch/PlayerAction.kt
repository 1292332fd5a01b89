/*
 * Turns a widget tap into a media action. createActionData packs the package, action and widget id
 * into Glance action parameters, and performAction reads them back. It first sends the user to the
 * edit screen when media access is missing. It then turns transport actions into an open-app
 * request when no active session exists or the package is one of two listed apps. Finally it
 * launches, configures or drives the session's transport controls.
 */
package launch

import access.hasMediaAccess
import analytics.event.EventTracker
import android.content.Context
import android.content.Intent
import android.media.session.PlaybackState
import androidx.glance.action.ActionParameters
import androidx.glance.action.MutableActionParameters
import androidx.glance.action.mutableActionParametersOf
import analytics.event.AppContextHolder
import app.actions.appWidgetIdKey as WIDGET_ID_KEY
import com.garrerex.appwidget.x.IntentTrampolineActivity
import com.garrerex.player.app.MusicAppDialogHandler
import helpers.uriToFile
import app.intent.LaunchIntents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.widget.WidgetMediaRegistry
import toast.showToast
import java.util.UUID

val PKG_KEY = ActionParameters.Key<String>("pkg")
val ACTION_KEY = ActionParameters.Key<String>("action")

suspend fun performAction(ctx: Context, appWidgetId: Int, prefs: ActionParameters) {
  var packageName = prefs[PKG_KEY]
  // A missing value, or one without a dot such as "player", is treated as no package, so med stays
  // null.
  if (packageName?.contains(".") != true) {
    packageName = null
  }
  val packageNameC = packageName
  val med = packageNameC?.let { WidgetMediaRegistry[it] }
  var action = prefs[ACTION_KEY]
  withContext(Dispatchers.Main) {
    prefs.asMap()
  }

  if (!ctx.hasMediaAccess()) {
    val intent = LaunchIntents.getEditIntent(ctx, appWidgetId)
    withContext(Dispatchers.Main) { ctx.uriToFile(intent) }
    return
  }
  // Transport actions need an active session; otherwise, for example "next" with no registered
  // session, the tap becomes an open-player request.
  if ((med == null || !med.audio.isActive) && (action == "next" || action == "previous" || action == "toggle")) {
    action = "WIDGET_PLAYER_ACTION_OPEN_PLAYER"
  }
  val isPodcast = packageName == "com.google.android.apps.podcasts"
  val isSearchApp = packageName == "com.google.android.googlequicksearchbox"
  if ((isPodcast || isSearchApp) && (action == "next" || action == "previous" || action == "toggle")) {
    withContext(Dispatchers.Main) {
      showToast(ctx.getString(2131820974))
      // packageNameC cannot be null here because both flags require an exact package match.
      val launchIntent = AppContextHolder.application.packageManager.getLaunchIntentForPackage(packageNameC!!)
      if (launchIntent != null) {
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        launchIntent.setPackage(packageNameC)
        ctx.uriToFile(launchIntent)
      }
    }
    return
  }

  // The logged action reflects any redirect above, and a missing action is logged as "null".
  EventTracker.logEvent("player_action") { it["action"] = action.toString() }
  when (action) {
    "WIDGET_PLAYER_ACTION_OPEN_PLAYER" -> {
      if (packageNameC != null && packageNameC.contains(".")) {
        val launchIntent = AppContextHolder.application.packageManager.getLaunchIntentForPackage(packageNameC)
        if (launchIntent != null) {
          launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          launchIntent.setPackage(packageNameC)
          ctx.uriToFile(launchIntent)
        }
      } else {
        // With no usable package, the trampoline activity runs MusicAppDialogHandler; the random
        // UUID suffix gives each intent a distinct action.
        val intent = Intent(ctx, IntentTrampolineActivity::class.java)
        intent.action = "ACTION_START_HANDLER-" + UUID.randomUUID().toString()
        intent.putExtra("handler", MusicAppDialogHandler::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
      }
    }

    "edit" -> {
      val intent = LaunchIntents.getConfigIntent(ctx, appWidgetId)
      withContext(Dispatchers.Main) { ctx.uriToFile(intent) }
    }
    "next" -> med?.mediaController?.transportControls?.skipToNext()
    "previous" -> med?.mediaController?.transportControls?.skipToPrevious()
    "toggle" -> {
      if (med == null) {
        return
      }
      // A missing playback state counts as not playing, so play is sent.
      if (med.mediaController.playbackState?.state == PlaybackState.STATE_PLAYING) {
        med.mediaController.transportControls.pause()
      } else {
        med.mediaController.transportControls.play()
      }
    }
  }
}

/**
 * The keys match the ones performAction reads, plus the widget id under the shared appWidgetId
 * key.
 */
fun createActionData(appWidgetId: Int, action: String, pkg: String): MutableActionParameters =
  mutableActionParametersOf(PKG_KEY to pkg, ACTION_KEY to action, WIDGET_ID_KEY to appWidgetId)
