package app.widget2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.glance.appwidget.lazy.LazyListScope
import androidx.glance.appwidget.lazy.items
import androidx.glance.layout.ColumnScope
import app.data.SimpleTwoTonePalette

/**
 * UsageList's LazyColumn content (declared nowhere; written from its caller): one TitleLambda row
 * (PackageIcon) per app of [usages], [iconPx] high, in the widget of packed size [size].
 */
class AppUsageListContent(
    private val usages: List<Pair<String, Long>>,
    private val iconPx: Float,
    private val size: Long,
    private val palette: SimpleTwoTonePalette,
    private val maxUsage: Long,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) =
        scope.items(usages) { entry -> TitleLambda(iconPx, size, palette, maxUsage, entry).invoke(currentComposer, 0) }
}

/**
 * UsageGrid's column content (declared nowhere; written from its caller): TitleLambda rows
 * (PackageIcon) for the first [rows] apps of [usages].
 */
class AppUsageColumnContent(
    private val usages: List<Pair<String, Long>>,
    private val rows: Int,
    private val iconPx: Float,
    private val size: Long,
    private val palette: SimpleTwoTonePalette,
    private val maxUsage: Long,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        for (entry in usages.take(rows)) {
            TitleLambda(iconPx, size, palette, maxUsage, entry).invoke(composer, 0)
        }
    }
}
