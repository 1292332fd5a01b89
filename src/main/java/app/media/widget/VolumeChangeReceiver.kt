package app.media.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.widget6.ContextLambdas

/**
 * Refreshes every widget entry on a system volume change.
 */
object VolumeChangeReceiver : BroadcastReceiver() {

    val volumeFilter = IntentFilter().apply {
        addAction("android.media.VOLUME_CHANGED_ACTION")
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or any other action is ignored.
        if (intent?.action == "android.media.VOLUME_CHANGED_ACTION") {
            // Each entry is replaced by the volume sample's result, then the version is bumped once.
            WidgetMediaRegistry.updateAll { pkg, media -> ContextLambdas(context, 6).invoke(pkg, media) as WidgetMedia }
        }
    }
}
