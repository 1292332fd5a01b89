package app.ui.ipod

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.media.controls.WidgetIconLambda
import app.media.widget.WidgetMedia
import app.widget2.dpSize

/**
 * The iPod player widget's parts (app/ui/compose2 WidgetScreens; declared nowhere, written from their calls): the
 * screen, its menu (the recovered WidgetIconLambda's), and the click wheel. The screen's four styles are four colour pairs (a
 * guess: the compiled styles are bitmaps of the native filters).
 */
private val screenColors = listOf(
    Color(0xFFDCE6F0) to Color(0xFF1E2A38),
    Color(0xFF1C1C1E) to Color(0xFFF2F2F7),
    Color(0xFFE8F0D8) to Color(0xFF243018),
    Color(0xFF202840) to Color(0xFFE0E8FF),
)

private fun screenColor(screenStyle: Int) = screenColors[screenStyle.coerceIn(0, screenColors.size - 1)]

/** The screen in [screenStyle]'s colour, dimmed while no session is [isActive]. */
@Composable
fun ScreenImage(size: DpSize, context: Context, screenStyle: Int, isActive: Boolean) {
    val (background, _) = screenColor(screenStyle)
    Box(
        GlanceModifier.size(size.width, size.height).cornerRadius(6.dp)
            .background(if (isActive) background else background.copy(alpha = 0.6f)),
    ) {}
}

/**
 * The screen's menu: its recovered body, app/media/controls WidgetIconLambda kind 1 (the screen's frame around the page
 * icons of [screenStyle] under the title's veil of [mediaState]), over the packed [size].
 */
@Composable
fun ScreenMenu(size: DpSize, screenStyle: Int, mediaState: WidgetMedia?) {
    rememberComposableLambda(1022714039, true, WidgetIconLambda(dpSize(size.width.value, size.height.value), screenStyle, mediaState, 1))
        .invoke(currentComposer, 0)
}

/** The click wheel: a light ring with its four labels around a centre button, as large as [size] allows. */
@Composable
fun ClickWheel(size: DpSize) {
    val side = min(size.width, size.height)
    val label = TextStyle(ColorProvider(Color(0xFF8E8E93)), fontSize = 10.sp, fontWeight = FontWeight.Bold)
    Box(
        GlanceModifier.size(side, side).cornerRadius(side / 2).background(Color(0xFFF2F2F2)),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("MENU", style = label)
            Box(GlanceModifier.size(side / 3, side / 3).cornerRadius(side / 6).background(Color(0xFFD8D8D8))) {}
            Text("\u25B6\u2759\u2759", style = label)
        }
    }
}
