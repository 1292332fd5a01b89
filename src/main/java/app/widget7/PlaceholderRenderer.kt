package app.widget7

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.sp
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.compose.ui.graphics.Color
import com.garrerex.R

/**
 * The placeholder's label: the app's name, sized to the widget.
 */
@Composable
fun PlaceholderRenderer(size: DpSize, context: Context) {
    val side = minOf(size.width, size.height).value
    Text(
        text = context.getString(R.string.app_name),
        style = TextStyle(color = ColorProvider(Color.White), fontSize = (side / 8).coerceAtLeast(10f).sp),
    )
}
