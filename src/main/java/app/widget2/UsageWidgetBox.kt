package app.widget2

import android.app.AppOpsManager
import android.content.Context
import android.graphics.drawable.Icon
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
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.data.SimpleTwoTonePalette
import app.usage.getAppUsageTimes
import com.garrerex.R

/**
 * The usage widget in plain Glance, laid out as the pre-compiled AppIconBox, WidgetColumnContent,
 * WidgetPermissionContent and UsageGrid do: a card in the palette's first color, the header row
 * (WidgetRowContent: title, time of drawing, refresh), then today's top apps, or a hint to grant
 * usage access.
 */
@Composable
fun UsageWidgetBox(palette: SimpleTwoTonePalette) {
    val context = LocalContext.current
    val size = LocalSize.current
    val colors = palette.palette.colors
    val accent = colors[1]
    val iconPx = size.width.value * 0.05f
    val dateHeight = size.width.value * 0.12f
    val card = Color(colors[0]).copy(alpha = palette.palette.alpha.toFloat())
    Column(
        GlanceModifier.fillMaxSize().background(card)
            .padding(start = (0.2f * iconPx).dp, end = (0.2f * iconPx).dp, bottom = iconPx.dp)
    ) {
        Row(GlanceModifier.fillMaxWidth().height(dateHeight.dp), verticalAlignment = Alignment.CenterVertically) {
            WidgetRowContent(context, dateHeight, size, accent).invoke(this, currentComposer, 0)
        }
        Box(GlanceModifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (usageAccessGranted(context)) {
                UsageRows(size.width.value, size.height.value - iconPx - dateHeight, accent)
            } else {
                Text(
                    context.getString(R.string.usage_access_hint),
                    GlanceModifier.padding((size.width.value * 0.1f).dp),
                    TextStyle(ColorProvider(Color(accent)), (size.width.value * 0.04f).sp)
                )
            }
        }
    }
}

/** As WidgetPermissionContent checks it on every composition: only MODE_ALLOWED counts. */
private fun usageAccessGranted(context: Context): Boolean {
    val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    return appOps.checkOpNoThrow(
        AppOpsManager.OPSTR_GET_USAGE_STATS,
        android.os.Process.myUid(),
        context.packageName
    ) == AppOpsManager.MODE_ALLOWED
}

/**
 * UsageGrid's rows: rows of a twelfth of the width, as many as fit the height, at most 10; each the
 * app's icon and name, its time and a bar of its share of the largest.
 */
@Composable
private fun UsageRows(width: Float, height: Float, accent: Int) {
    val context = LocalContext.current
    val usages = getAppUsageTimes(context)
    if (usages.isEmpty()) return
    val maxUsage = usages.maxOf { it.second }
    val rowPx = width / 12
    val rows = minOf((height / rowPx).toInt(), usages.size).coerceIn(0, 10)
    val style = TextStyle(ColorProvider(Color(accent)), (rowPx * 0.5f).sp)
    Column(GlanceModifier.fillMaxSize()) {
        for ((packageName, millis) in usages.take(rows)) {
            val appInfo = runCatching { context.packageManager.getApplicationInfo(packageName, 0) }.getOrNull()
            Row(GlanceModifier.fillMaxWidth().height(rowPx.dp), verticalAlignment = Alignment.CenterVertically) {
                if (appInfo != null && appInfo.icon != 0) {
                    Image(ImageProvider(Icon.createWithResource(packageName, appInfo.icon)), null, GlanceModifier.size((rowPx * 0.8f).dp))
                }
                Text(
                    appInfo?.loadLabel(context.packageManager)?.toString() ?: packageName,
                    GlanceModifier.width((width * 0.3f).dp).padding(start = (rowPx * 0.2f).dp),
                    style,
                    maxLines = 1
                )
                Box(GlanceModifier.defaultWeight()) {
                    Spacer(
                        GlanceModifier.width((width * 0.35f * millis / maxUsage).dp).height((rowPx * 0.3f).dp)
                            .background(Color(accent))
                    )
                }
                Text(formatUsageTime(millis), GlanceModifier.padding(start = (rowPx * 0.2f).dp), style, maxLines = 1)
            }
        }
    }
}
