package app.controller

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.media.widget.WidgetMedia

/**
 * The avatar widgets' controller panel body: the playing track's name (or "Music Player" when no
 * player is known) in [secondaryColor] (a Compose Color's packed value). A guess from the
 * arguments; kind 1 is the avatar, 2 the compact one, drawn the same.
 */
class ControllerContent(
    val primaryColor: Long,
    val media: WidgetMedia?,
    val secondaryColor: Long,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        Text(
            media?.audio?.name ?: "Music Player",
            style = TextStyle(ColorProvider(Color(secondaryColor.toULong())), 14.sp, FontWeight.Medium),
            maxLines = 1,
        )
    }
}
