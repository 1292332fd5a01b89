package app.calendar.detail

import android.content.Context
import android.support.v4.media.session.b_2
import android.widget.RemoteViews
import androidx.compose.ui.unit.DpSize
import app.screen2.WidgetCallbacks
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import calendar.palette.SimpleCalendarData
import kotlinx.coroutines.runBlocking

/**
 * The default data hides the header. Updates and removals have no callbacks, so only onAdd runs
 * custom code.
 */
object CalendarWidget : WidgetContentDefinition(
    type = "8a16830a",
    dataClass = SimpleCalendarData::class, defaultData = SimpleCalendarData(
        showHeader = false,
        settings = b_2.x(1.0, 0, 0, "ac9f5597")
    ),
    desiredSize = WidgetCallbacks::getCalendarDesiredSize,
    layoutRes = 0,
    coroutineLaunch = null,
    supportedSpecs = listOf("Calendar Widget"),
    onAdd = WidgetCallbacks::onCalendarAdd,
    onUpdate = null,
    onRemove = null,
    size = PaletteScreen.previewContent,
    version = 15456
) {
    /**
     * data must be SimpleCalendarData, or the cast throws ClassCastException. runBlocking holds
     * the calling thread until composition finishes.
     */
    override fun createRemoteViews(context: Context, data: WidgetData, size: DpSize): RemoteViews {
        val simpleCalendarData = data as SimpleCalendarData
        return runBlocking { RemoteViewsComposer(context, size, simpleCalendarData).compose() }
    }
}
