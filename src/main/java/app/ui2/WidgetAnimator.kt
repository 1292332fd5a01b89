package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.appwidget.LinearProgressIndicator
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.config.CountDownData
import app.util.PeriodProgress
import java.util.Locale

/**
 * The period gauge's content (ChartStyle's): on palette colour 0 (at the palette's alpha), one row
 * for each of the day, week, month and year, in palette colours 1 to 4, with its label, the share
 * passed in percent and a bar, as GaugeKt.Meter and LegendContent lay them out.
 */
object WidgetAnimator {
    @JvmField
    val content: @Composable (CountDownData) -> Unit = { data -> Meter(data) }

    @Composable
    private fun Meter(data: CountDownData) {
        val context = LocalContext.current
        val colors = data.palette.colors.map { Color(it) }
        val base = colors[0]
        val entries = listOf(
            ContentData(context.getString(2131820657), colors[1], PeriodProgress.ofFirstPeriod().toFloat()),
            ContentData(context.getString(2131821001), colors[2], PeriodProgress.ofSecondPeriod().toFloat()),
            ContentData(context.getString(2131820840), colors[3], PeriodProgress.ofThirdPeriod().toFloat()),
            ContentData(context.getString(2131821014), colors[4], PeriodProgress.ofFourthPeriod().toFloat()),
        )
        Column(
            GlanceModifier.fillMaxSize().cornerRadius(16.dp)
                .background(base.copy(alpha = (base.alpha * data.palette.alpha).toFloat()))
                .padding(12.dp, 8.dp)
        ) {
            entries.forEach { entry ->
                Column(GlanceModifier.fillMaxWidth().defaultWeight()) {
                    Row(GlanceModifier.fillMaxWidth()) {
                        Text(entry.label, style = TextStyle(ColorProvider(entry.color), 12.sp, FontWeight.Bold))
                        Spacer(GlanceModifier.defaultWeight())
                        Text(
                            String.format(Locale.getDefault(), "%.1f%%", entry.progress * 100),
                            style = TextStyle(ColorProvider(entry.color), 12.sp, FontWeight.Bold),
                        )
                    }
                    LinearProgressIndicator(
                        entry.progress,
                        GlanceModifier.fillMaxWidth().height(6.dp),
                        ColorProvider(entry.color),
                        ColorProvider(entry.color.copy(alpha = 0.2f)),
                    )
                }
            }
        }
    }

    /**
     * The labelled progress icon in the compiled calling form (GaugeKt.LabeledValue's Kotlin form,
     * which ProgressIconContent kind 1 reruns): ProgressIconContent's ring of [progress] in [color]
     * for [styleId] in the middle, [label] at the bottom in the same colour. Written plainly from
     * its callers (a guess at the layout: ChartPanel's kind 0 is not built).
     */
    fun ProgressIcon(styleId: String, label: String, color: Color, progress: Float, composer: Composer, changed: Int) =
        (@Composable {
            val context = LocalContext.current
            Box(GlanceModifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                ProgressIconContent(progress, color, context, styleId)(currentComposer, 0)
            }
            Box(GlanceModifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                Text(label, style = TextStyle(ColorProvider(color), 12.sp, FontWeight.Bold))
            }
        } as (Composer, Int) -> Unit)(composer, changed)
}
