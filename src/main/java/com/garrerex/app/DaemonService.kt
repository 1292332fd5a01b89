/*
 * A foreground service that keeps a minimal hidden notification with a Stop action and asks
 * WidgetRefresher to refresh while it runs. onStartCommand promotes it with startForeground at
 * once. It stops itself if that fails or, on Android 12 and later, if ServiceStartChecks returns
 * false. isDaemonRunning mirrors the span between onCreate and onDestroy. The Stop action goes
 * through IntentTrampolineActivity, where stopCallback is registered.
 */
package com.garrerex.app

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.play_billing.ServiceStartChecks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garrerex.R
import app.core3.DaemonBinder
import com.garrerex.appwidget.x.IntentTrampolineActivity
import app.core3.WidgetManager
import refresh.WidgetRefresher
import timber.log.Timber
import app.widget12.RendererRegistry

class DaemonService() : Service() {
    companion object {
        /** Starts the daemon when a player widget needs it, and stops it when none is left. */
        val controller = WidgetManager.INSTANCE

        /** Set while the service lives (the settings screen reads it as LoadingSpinners.initialized). */
        @Volatile
        @JvmField
        var isDaemonRunning = false

        /**
         * On Android 8 and later this uses startForegroundService, which obliges the service to
         * call startForeground soon after.
         */
        fun startDaemon(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, DaemonService::class.java))
        }
    }

    /**
     * Channel id shared by the notification channel and the notification builder.
     */
    val channelId = "001"

    private val foregroundId = 1

    override fun onBind(ii: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isDaemonRunning = true
    }

    override fun onDestroy() {
        super.onDestroy()
        isDaemonRunning = false
    }

    /**
     * Returns START_STICKY on success so the system recreates the service after killing it, and
     * START_NOT_STICKY after the service stops itself.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("DaemonService onStartCommand $intent $flags $startId")
        try {
            val n = createNotification()
            // Promoted before any check, because a service started with startForegroundService
            // must call startForeground promptly.
            ServiceCompat.startForeground(
                this,
                foregroundId,
                n,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                !ServiceStartChecks.canStartForeground(this)) {
                stopSelf()
                return START_NOT_STICKY
            }
        } catch (e: Exception) { FirebaseCrashlytics.getInstance().recordException(e)
                stopSelf()
                return START_NOT_STICKY }
        WidgetRefresher.refresh(RendererRegistry.initialized)
        return START_STICKY
    }

    private fun createNotification(): Notification {
        // Creating a channel that already exists does not reset its importance, so repeating this
        // on each start keeps one channel.
        NotificationChannel(channelId, "Music Widget Service", NotificationManager.IMPORTANCE_MIN)
            .apply {
                enableLights(false)
                setShowBadge(false)
                lockscreenVisibility = Notification.VISIBILITY_SECRET
                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .createNotificationChannel(this) }

        val s = NotificationCompat.Builder(this@DaemonService, channelId)

        s.setChannelId(channelId)

        s.setWhen(System.currentTimeMillis())

        s.setShowWhen(false)

        s.setSmallIcon(R.drawable.ic_launcher_monochrome)

        s.setContentTitle(getString(R.string.app_name))

        s.setContentText(getString(R.string.daemon_description))

        s.color = Color.White.toArgb()

        // Stopping goes through an activity, with the action STOP_FOREGROUND marking the request.
        val ii = Intent(this@DaemonService, IntentTrampolineActivity::class.java).apply { action =
            "STOP_FOREGROUND" }
        s.addAction(
            R.drawable.ic_stop, getString(R.string.stop), PendingIntent.getActivity(
                this@DaemonService,
                0,
                ii,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        // stopCallback is a map key, so building the notification again keeps a single entry.
        IntentTrampolineActivity.listeners[stopCallback] = Unit
        return s.build()
    }

    /**
     * Initialized at construction, before onStartCommand can call createNotification.
     */
    private val stopCallback = DaemonBinder(this)
}
