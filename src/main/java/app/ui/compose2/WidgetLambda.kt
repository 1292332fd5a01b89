package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import app.calendar.detail.WidgetViewsLambda
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import app.editor2.PlayerWidgetHelper
import app.media.widget.WidgetDefaults
import calendar.palette.SimpleCalendarData
import kotlin.math.min

/**
 * The CalendarSimple001 widget's content lambda (CalendarLambdaHolder's kind 1, declared nowhere;
 * written from app/widget/calendar CalendarContent.drawDayBackground, which Java cannot build): the
 * palette's background at its alpha, rounded by 0.15 of the side, and WidgetViewsLambda's square
 * calendar in it.
 */
class WidgetLambda(private val kind: Int) : Function3<SimpleCalendarData, Composer, Int, Unit> {

    override fun invoke(data: SimpleCalendarData, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            1 -> { { CalendarSimple(data) } }
            else -> throw IllegalArgumentException("WidgetLambda kind $kind")
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The iPod widget's page icons (WidgetScreens.PageIconSet, its screen styles 0-3; declared nowhere): the followed
     * track's cover filling the widget, under a veil of the style's colour (a guess at the compiled covers, which
     * the native filters of issue 14 draw).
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

@Composable
private fun CalendarSimple(data: SimpleCalendarData) {
    val context = LocalContext.current
    val size = LocalSize.current
    val colors = data.palette.paletteColor
    // The alpha is scaled by 255 and kept within 0–255.
    val background = ColorUtils.setAlphaComponent(colors.bgColor, (255 * data.palette.alpha).toInt().coerceIn(0, 255))
    Box(
        GlanceModifier.fillMaxSize().background(Color(background)).cornerRadius((min(size.width.value, size.height.value) * 0.15f).dp),
        contentAlignment = Alignment.Center,
    ) {
        WidgetViewsLambda(size, colors, context).invoke(androidx.compose.runtime.currentComposer, 0)
    }
}
