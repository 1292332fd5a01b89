package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.compose.runtime.currentComposer
import app.widget.calendar.CalendarContent
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import app.editor2.PlayerWidgetHelper
import app.media.widget.WidgetDefaults
import calendar.palette.SimpleCalendarData

/**
 * The CalendarSimple001 widget's content lambda (CalendarLambdaHolder's kind 1, declared nowhere):
 * app/widget/calendar CalendarContent.drawDayBackground draws it.
 */
class WidgetLambda(private val kind: Int) : Function3<SimpleCalendarData, Composer, Int, Unit> {

    override fun invoke(data: SimpleCalendarData, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            1 -> { { CalendarContent.drawDayBackground(data, currentComposer, 0) } }
            else -> throw IllegalArgumentException("WidgetLambda kind $kind")
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The iPod widget's page icons (WidgetScreens.PageIconSet, its screen styles 0-3; declared nowhere): the followed
     * track's cover filling the widget, under a veil of the style's colour (a guess at the compiled covers, which
     * the native filters draw).
     */
    companion object {
        @Composable
        fun renderBlurredCover() = CoverPageIcon(Color(0x66FFFFFF))

        @Composable
        fun renderBackdrop() = CoverPageIcon(Color(0x99000000))

        @Composable
        fun renderGradientBar() = CoverPageIcon(Color(0x4D3A7BD5))

        @Composable
        fun renderAlbumBackground() = CoverPageIcon(Color.Transparent)
    }
}

@Composable
private fun CoverPageIcon(veil: Color) {
    val context = LocalContext.current
    val audio = PlayerWidgetHelper.resolvePlayerState()?.audio ?: WidgetDefaults.createDefaultMedia()
    Box(GlanceModifier.fillMaxSize()) {
        Image(ImageProvider(PlayerWidgetHelper.getWidgetAlbumBitmap(audio, context)), null, GlanceModifier.fillMaxSize(), ContentScale.Crop)
        Box(GlanceModifier.fillMaxSize().background(veil)) {}
    }
}
