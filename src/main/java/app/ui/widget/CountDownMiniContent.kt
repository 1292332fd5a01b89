package app.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.config.CountDownDataMini
import app.config.CountDownUnit
import app.util.PeriodProgress
import app.widget2.WidgetRowContent
import com.garrerex.R
import drawing.BitmapDrawer

/**
 * The countdown mini widget's content (DefaultTheme's), written plainly from showTintedIcon,
 * showIconLabel and the countdown body (app/compose ComposeLambda kind 5): on a square of palette
 * colour 0 (at the palette's alpha), a ring in colour 1 on a faint track showing how far through
 * the data's unit (the day when it names another) we are, with the unit's title and the share in
 * whole percent (WidgetRowContent's percent row) inside it.
 */
object CountDownMiniContent {
    @JvmField
    val content: @Composable (CountDownDataMini) -> Unit = { data -> Mini(data) }

    @Composable
    private fun Mini(data: CountDownDataMini) {
        val context = LocalContext.current
        val side = minOf(LocalSize.current.width, LocalSize.current.height)
        val title = context.getString(
            when (data.unit) {
                CountDownUnit.YEAR -> R.string.countdown_unit_year
                CountDownUnit.MONTH -> R.string.countdown_unit_month
                CountDownUnit.WEEK -> R.string.countdown_unit_week
                else -> R.string.countdown_unit_day
            }
        )
        val progress = when (data.unit) {
            CountDownUnit.YEAR -> PeriodProgress.ofFourthPeriod()
            CountDownUnit.MONTH -> PeriodProgress.ofThirdPeriod()
            CountDownUnit.WEEK -> PeriodProgress.ofSecondPeriod()
            else -> PeriodProgress.ofFirstPeriod()
        }.toFloat()
        val base = Color(data.palette.colors[0])
        val ink = data.palette.colors[1]
        val px = (side.value * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        Box(
            GlanceModifier.size(side).cornerRadius(16.dp)
                .background(base.copy(alpha = (base.alpha * data.palette.alpha).toFloat()))
                .padding(side / 20),
            contentAlignment = Alignment.Center,
        ) {
            // as showIconLabel draws it: the ring in colour 1 on a track of it at alpha 30
            Image(ImageProvider(BitmapDrawer.createProgressRing(progress, px, ink, (ink and 0x00FFFFFF) or (30 shl 24))), title, GlanceModifier.fillMaxSize())
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                val style = TextStyle(ColorProvider(Color(ink)), 12.sp, FontWeight.Bold, textAlign = TextAlign.Center)
                Text(title, style = style)
                // the share passed, as showIconLabel draws it: WidgetRowContent's percent row
                Row(verticalAlignment = Alignment.CenterVertically) {
                    WidgetRowContent(context, LocalSize.current, ink, progress).invoke(this, currentComposer, 0)
                }
            }
        }
    }
}
