package app.widget2

import widgetkit.ComposeLocals
import widgetkit.ContentScale
import colors.Color2
import colors.ColorAlpha
import units.DpSize
import modifiers.ModifierFactory
import app.usage.UsageStatsHelper
import app.data.SimpleTwoTonePalette
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.glance.appwidget.lazy.LazyColumn
import app.deviceinfo.ContentLambda
import app.theme.CoverTransition
import cards.CardKit
import layouts.ColumnLayout
import support.ResultUtils
import app.widget.support.WidgetSupport
import app.option.Failure
import app.option.LoadResult
import app.option.Success
import paddings.FlowUtils

val loadingLambda = CoverTransition(1)
val headerLambda = ContentLambda(8)

@Composable
fun UsageWidgetPreview(palette: SimpleTwoTonePalette) =
    AppIconBox(AppUsageWidget.DEFAULT, palette)

@Composable
fun AppIconBox(widget: AppUsageWidget, palette: SimpleTwoTonePalette) {
    val context = ComposeLocals.LocalContext.current
    val colors = palette.palette.colors

    val intValue = colors[0].toInt()
    val intValue1 = colors[1].toInt()
    val boxSize = ComposeLocals.LocalSize.current
    // The icon is 5% and the padding 12% of the width. A width of 200 gives 10 and 24.
    val iconPx = DpSize.width(boxSize) * 0.05f
    val padPx = DpSize.width(boxSize) * 0.12f
    val vertical = 0f * iconPx
    val horizontal = 0.2f * iconPx
    val shadowPaddingValues = FlowUtils.padding(ContentScale, vertical, horizontal, vertical, iconPx)
    // The palette alpha applies only to the first color, which fills the card.
    val boxColor = ColorAlpha.withAlpha(palette.palette.alpha.toFloat(), Color2.fromArgb(intValue))
    CardKit.roundedCard(
        boxSize,
        boxColor,
        0.05f,
        shadowPaddingValues,
        content = BackgroundLambda(boxSize, context, padPx, intValue1, iconPx, palette)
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
    val context = ComposeLocals.LocalContext.current
    val colors = palette.palette.colors

    // Any Throwable, such as a package that is no longer installed, becomes a Failure instead of
    // breaking composition.
    val result: LoadResult = try {
        val appInfo = context.getPackageManager().getApplicationInfo(entry.first, 0)
        Success(appInfo.icon)
    } catch (e: Throwable) {
        ResultUtils.failureOf(e, e)
    }
    // A failed lookup leaves -1 as the icon id.
    val icon = (when (result) {
        is Success -> result.value
        is Failure -> -1
    } as Number).toInt()
    val color = colors[0].toInt()
    val intValue2 = colors[1].toInt()
    val compositeModifier = ModifierFactory.withSize(ContentScale, padPx, iconPx)
    WidgetSupport.renderBox(
        compositeModifier,
        content = SliderLambda(iconPx, icon, entry, padPx, intValue2, usageMillis, color)
    )
}

@Composable
fun UsageList(widget: AppUsageWidget, decoration: Long, palette: SimpleTwoTonePalette) {
    val context = ComposeLocals.LocalContext.current
    val itemLambda: List<Pair<String, Long>> = UsageStatsHelper.getAppUsageTimes(context)
    // The guard is required because maxOf throws on an empty list. With no usage data, nothing is
    // drawn.
    if (itemLambda.isEmpty()) return
    val maxUsage = itemLambda.maxOf { it.second }
    // Icons are one twelfth of the widget width, so a 240-wide widget gives 20 per icon.
    val iconPx = DpSize.width(decoration) / 12
    val listModifier = ModifierFactory.fillMaxSize(ContentScale)
    // Keys compare by equality, so if a refetched usage list is equal, the cached content is
    // reused.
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
    val context = ComposeLocals.LocalContext.current
    val itemLambda: List<Pair<String, Long>> = UsageStatsHelper.getAppUsageTimes(context)
    // The guard is required because maxOf throws on an empty list. With no usage data, nothing is
    // drawn.
    if (itemLambda.isEmpty()) return
    val maxUsage = itemLambda.maxOf { it.second }
    val iconPx = DpSize.width(decoration) / 12
    // Rows that fit into the widget height, at most 10
    val columns = minOf(
        (DpSize.height(decoration) / iconPx).toInt(),
        itemLambda.size
    ).coerceIn(0, 10)
    // The stack height is rows times icon size. A 240x130 widget gives 130/20 = 6 rows, and a
    // height of 120.
    ColumnLayout.verticalStack(
        ModifierFactory.withHeight(
            ModifierFactory.fillMaxWidth(ContentScale),
            columns * iconPx
        ),
        content = AppUsageColumnContent(itemLambda, columns, iconPx, decoration, palette, maxUsage)
    )
}
