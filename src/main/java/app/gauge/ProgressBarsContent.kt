package app.gauge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.config.CountDownData
import app.util.PeriodProgress
import java.util.Locale

/**
 * The progress-bars gauge's content (ProgressChartDefaults' previewKey; GaugeComponents, the
 * pre-compiled Java that holds the gauge's renderers, stays out): on palette colour 0 (at the
 * palette's alpha), as showStatRing lays it out, the day, week, month and year in palette colours
 * 1 to 4 (TopBottomItemsContent's items), each with its label, the share passed in percent and a
 * bar in the data's progress-bar style (ProgressBitmapContent).
 */
object ProgressBarsContent {
    @JvmField
    val preview: @Composable (CountDownData) -> Unit = { data -> Bars(data) }

    @Composable
    private fun Bars(data: CountDownData) {
        val context = LocalContext.current
        val size = LocalSize.current
        val colors = data.palette.colors.map { Color(it) }
        val base = colors[0]
        val items = listOf(
            ContentData(context.getString(2131820657), colors[1], PeriodProgress.ofFirstPeriod().toFloat()),
            ContentData(context.getString(2131821001), colors[2], PeriodProgress.ofSecondPeriod().toFloat()),
            ContentData(context.getString(2131820840), colors[3], PeriodProgress.ofThirdPeriod().toFloat()),
            ContentData(context.getString(2131821014), colors[4], PeriodProgress.ofFourthPeriod().toFloat()),
        )
        // a bar 10 dp high across the inner width (ProgressBitmapContent draws 60% of the height given)
        val barBox = DpSize(size.width - 24.dp, 10.dp / 0.6f)
        Column(
            GlanceModifier.fillMaxSize().cornerRadius(16.dp)
                .background(base.copy(alpha = (base.alpha * data.palette.alpha).toFloat()))
                .padding(12.dp, 6.dp)
        ) {
            items.forEach { item ->
                Column(GlanceModifier.fillMaxWidth().defaultWeight()) {
                    Row(GlanceModifier.fillMaxWidth()) {
                        Text(item.label, style = TextStyle(ColorProvider(item.color), 12.sp, FontWeight.Bold))
                        Spacer(GlanceModifier.defaultWeight())
                        Text(
                            String.format(Locale.getDefault(), "%.1f%%", item.progress * 100),
                            style = TextStyle(ColorProvider(item.color), 12.sp, FontWeight.Bold),
                        )
                    }
                    ProgressBitmapContent(barBox, context, data.progressBarType.value, item.progress, item.color)()
                }
            }
        }
    }
}
