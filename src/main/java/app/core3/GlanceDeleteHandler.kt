package app.core3

import android.content.Context
import androidx.glance.GlanceId
import com.garrerex.app.App
import kotlinx.coroutines.runBlocking

class GlanceDeleteHandler(val app: App) {
    companion object {
        @JvmStatic
        fun onDelete(context: Context, glanceId: GlanceId) {
            logDebug("onDelete: $glanceId")
            // Blocks the calling thread until DaemonStartTask finishes.
            runBlocking {
                DaemonStartTask(context).invoke()
            }
        }
    }
}
