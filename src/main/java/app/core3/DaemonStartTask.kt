/*
 * Asks the daemon controller to stop the daemon if it is idle, using the given context.
 */
package app.core3

import android.content.Context
import com.garrerex.app.DaemonService

class DaemonStartTask(private val context: Context) {
    suspend fun run() {
            DaemonService.controller.stopDaemonIfIdle(context)
    }
}
