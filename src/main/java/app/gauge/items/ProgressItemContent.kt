package app.gauge.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.config.CountDownData
import app.gauge.ContentData
import app.gauge.ProgressBitmapContent
import java.util.Locale

/**
 * One item of TopBottomItemsContent: its label and the share passed in percent (in the highlight
 * colour) over a bar of the item's colour in the data's progress-bar style, as ProgressBarsContent
 * draws each row.
 */
fun ProgressItemContent(config: CountDownData, data: ContentData, highlightColor: Long): @Composable (DpSize) -> Unit =
    { size ->
        val context = LocalContext.current
        val style = TextStyle(ColorProvider(Color(highlightColor.toULong())), 12.sp, FontWeight.Bold)
        Column(GlanceModifier.fillMaxWidth()) {
            Row(GlanceModifier.fillMaxWidth()) {
                Text(data.label, style = TextStyle(ColorProvider(data.color), 12.sp, FontWeight.Bold))
                Spacer(GlanceModifier.defaultWeight())
                Text(String.format(Locale.getDefault(), "%.1f%%", data.progress * 100), style = style)
            }
            ProgressBitmapContent(DpSize(size.width, size.height / 2), context, config.progressBarType.value, data.progress, data.color)()
        }
    }
