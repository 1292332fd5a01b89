package app.core3

import android.app.Application
import android.content.Context
import androidx.glance.GlanceId
import com.garrerex.app.DaemonService
import kotlinx.coroutines.runBlocking
import logging.Logger

/**
 * The application's listener of the widgets ([app.widget12.WidgetManager.listeners]): a widget
 * pinned may need the daemon, a widget deleted may leave it idle.
 */
class GlanceDeleteHandler(val app: Application) {
    /** A widget was pinned: the daemon starts if a player widget now needs it. */
    fun onCreateSuccess() = DaemonService.controller.startDaemon(app)

    /** Called by the clean-up of a deleted widget (WidgetCleanupJob). */
    fun onDeleted(context: Context, glanceId: GlanceId) = onDelete(context, glanceId)

    companion object {
        @JvmStatic
        fun onDelete(context: Context, glanceId: GlanceId) {
            Logger.d("onDelete: $glanceId")
            // Blocks the calling thread until DaemonStartTask finishes.
            runBlocking {
                DaemonStartTask(context).run()
            }
        }
    }
}
