/*
 * Renders PaletteScreenContent for SimpleCalendarData into RemoteViews at a given size through
 * Glance.
 */
package app.calendar.detail

import android.content.Context
import android.widget.RemoteViews
import androidx.compose.ui.unit.DpSize
import androidx.glance.appwidget.ExperimentalGlanceRemoteViewsApi
import androidx.glance.appwidget.GlanceRemoteViews
import calendar.palette.SimpleCalendarData

@OptIn(ExperimentalGlanceRemoteViewsApi::class)
internal class RemoteViewsComposer(private val context: Context, private val size: DpSize, private val data: SimpleCalendarData) {

    /**
     * Suspends while Glance composes, and CalendarWidget calls it inside runBlocking, which blocks
     * that thread until it returns.
     */
    suspend fun compose(): RemoteViews {
        val glanceRemoteViews = GlanceRemoteViews()
        val rootView = glanceRemoteViews.compose(
            context = context,
            size = size,
            content = {
                PaletteScreenContent(data)
            }
        ).remoteViews
        return rootView
    }
}
