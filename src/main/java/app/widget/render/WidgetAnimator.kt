package app.widget.render

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.sp
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import clock.material3.bean.Palette
import java.util.Calendar

/**
 * The composite dial's second layer, which DialComposables.renderDialBackground sets at the end of
 * the dial, a fifteenth of its width in (declared nowhere; written from that caller): read as a
 * watch's date window, today's day of the month in the scheme's info colour (a guess).
 */
@Composable
fun WidgetAnimator(shape: DpSize, palette: Palette, context: Context) {
    val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
    Text(day, style = TextStyle(color = ColorProvider(Color(palette.scheme.infoContent)), fontSize = (shape.width.value / 12f).sp))
}
