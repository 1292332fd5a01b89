package app.widget2

import android.graphics.drawable.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/**
 * The column content of SliderLambda (the usage widget's PackageIcon row), as it hands over its
 * captured values and kind 1: one app's row, of [rowPx] height, its icon (resource [icon] of the
 * entry's package; -1 when the lookup failed), its name in 0.3 of the row's [width], in the colour [accent],
 * and ProgressBarLambda's bar of its share of [maxUsage] with its time in the card's colour [color].
 */
class AppIconRowContent(
    private val icon: Int,
    private val rowPx: Float,
    private val entry: Pair<String, Long>,
    private val width: Float,
    private val accent: Int,
    private val maxUsage: Long,
    private val color: Int,
    private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
        (@Composable { Content() } as (Composer, Int) -> Unit)(composer, 0)

    @Composable
    private fun Content() {
        val context = LocalContext.current
        val packageName = entry.first
        val style = TextStyle(ColorProvider(Color(accent)), (rowPx * 0.5f).sp)
        Row(GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            if (icon > 0) {
                Image(ImageProvider(Icon.createWithResource(packageName, icon)), null, GlanceModifier.size((rowPx * 0.8f).dp))
            }
            val label = runCatching {
                context.packageManager.run { getApplicationInfo(packageName, 0).loadLabel(this).toString() }
            }.getOrDefault(packageName)
            Text(label, GlanceModifier.width((width * 0.3f).dp).padding(start = (rowPx * 0.2f).dp), style, maxLines = 1)
            Box(GlanceModifier.defaultWeight()) {
                // the bar's track is 2.3 rows shorter than the radius handed over: about a third of the row
                rememberComposableLambda(-1, true, ProgressBarLambda(width * 0.55f, rowPx, accent, entry, maxUsage, color)).invoke(currentComposer, 0)
            }
        }
    }
}
