/*
 * Builds Glance widget content that ranks apps by usage time from getAppUsageTimes. AppIconBox
 * draws a tinted, rounded box sized from LocalSize and hands the inner layout to BackgroundLambda.
 * UsageList and UsageGrid read the usage list, take its largest time as the scale, and lay out a
 * lazy list or a fixed column. PackageIcon looks up one package's icon resource id and passes it,
 * with the usage figures and the palette's first two colors as ints, to SliderLambda.
 */
@file:JvmMultifileClass
@file:JvmName("UsageWidgets")

package app.widget2

import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.GlanceModifier as ContentScale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.usage.getAppUsageTimes
import app.data.SimpleTwoTonePalette
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import app.option.Failure
import app.option.LoadResult
import app.option.Success

@Composable
fun UsageWidgetPreview(palette: SimpleTwoTonePalette) =
    AppIconBox(AppUsageWidget.DEFAULT, palette)

@Composable
fun AppIconBox(widget: AppUsageWidget, palette: SimpleTwoTonePalette) {
    val context = LocalContext.current
    val colors = palette.palette.colors

    val intValue = colors[0].toInt()
    val intValue1 = colors[1].toInt()
    val boxSize = packedSize(LocalSize.current)
    // For a width of 200, iconPx is 10, padPx is 24, horizontal is 2 and vertical is 0.
    val iconPx = widthOf(boxSize) * 0.05f
    val padPx = widthOf(boxSize) * 0.12f
    val vertical = 0f * iconPx
    val horizontal = 0.2f * iconPx
    // Glance padding takes start, top, end and bottom, so with a width of 200 this gives 0 at the
    // start and end, 2 on top and 10 at the bottom.
    val shadowPaddingValues = ContentScale.padding(vertical.dp, horizontal.dp, vertical.dp, iconPx.dp)
    val boxColor = Color(intValue).copy(alpha = palette.palette.alpha.toFloat())
    // Padding comes after background in the chain, so the tint fills the whole box and only the
    // content is inset.
    Box(
        ContentScale.size(widthOf(boxSize).dp, heightOf(boxSize).dp).background(boxColor).cornerRadius((widthOf(boxSize) * 0.05f).dp).then(shadowPaddingValues),
        content = { BackgroundLambda(boxSize, context, padPx, intValue1, iconPx, palette).invoke(currentComposer, 0) }
    )
}

@Composable
fun PackageIcon(
    widget: AppUsageWidget,
    iconPx: Float,
    padPx: Float,
    palette: SimpleTwoTonePalette,
    usageMillis: Long,
    entry: Pair<String, Long>,
) {
    val context = LocalContext.current
    val colors = palette.palette.colors

    // A package that cannot be looked up becomes a Failure, which the when below turns into icon
    // id -1.
    val result: LoadResult<Any?> = try {
        val appInfo = context.getPackageManager().getApplicationInfo(entry.first, 0)
        Success(appInfo.icon)
    } catch (e: Throwable) {
        Failure(e)
    }
    val icon = (when (result) {
        is Success -> result.value
        is Failure -> -1
    } as Number).toInt()
    val color = colors[0].toInt()
    val intValue2 = colors[1].toInt()
    // The box is padPx wide and iconPx tall.
    val compositeModifier = ContentScale.size(padPx.dp, iconPx.dp)
    Box(
        compositeModifier,
        content = { SliderLambda(iconPx, icon, entry, padPx, intValue2, usageMillis, color).invoke(currentComposer, 0) }
    )
}

@Composable
fun UsageList(widget: AppUsageWidget, decoration: Long, palette: SimpleTwoTonePalette) {
    val context = LocalContext.current
    val itemLambda: List<Pair<String, Long>> = getAppUsageTimes(context)
    // The early return matters because maxOf throws on an empty list.
    if (itemLambda.isEmpty()) return
    val maxUsage = itemLambda.maxOf { it.second }
    // iconPx is a twelfth of the width, so a width of 240 gives 20.
    val iconPx = widthOf(decoration) / 12
    val listModifier = ContentScale.fillMaxSize()
    // The list content is rebuilt only when one of these keys changes.
    val listContent = remember(
        decoration,
        itemLambda,
        iconPx,
        palette,
        maxUsage
    ) { AppUsageListContent(itemLambda, iconPx, decoration, palette, maxUsage) }
    LazyColumn(modifier = listModifier, content = listContent)
}

@Composable
fun UsageGrid(widget: AppUsageWidget, decoration: Long, palette: SimpleTwoTonePalette) {
    val context = LocalContext.current
    val itemLambda: List<Pair<String, Long>> = getAppUsageTimes(context)
    if (itemLambda.isEmpty()) return
    val maxUsage = itemLambda.maxOf { it.second }
    val iconPx = widthOf(decoration) / 12
    // Rows that fit into the widget height, at most 10
    val columns = minOf(
        (heightOf(decoration) / iconPx).toInt(),
        itemLambda.size
    ).coerceIn(0, 10)
    // The column height is the row count times iconPx, so 9 rows of 20 take 180.
    Column(
        ContentScale.fillMaxWidth().height(
            (columns * iconPx).dp
        ),
        content = { AppUsageColumnContent(itemLambda, columns, iconPx, decoration, palette, maxUsage).invoke(this, currentComposer, 0) }
    )
}
