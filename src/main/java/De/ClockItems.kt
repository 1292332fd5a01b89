@file:OptIn(InternalComposeApi::class)

package De

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import clock.material3.bean.ClockAnalogM3Data
import materialyou.MaterialYouWidget

/** The grid of a home page: its [columns], the [spacing] between items and the widest it grows. */
data class HomeGridConfig(val columns: Int, val spacing: Dp, val sizeLimit: Dp)

/** The parts of the Clock page's list: its grid, a row of two items, an M3 clock's face. */
object ClockItems {
    /** Two columns on a phone, three from 600 dp across; 12 dp apart, at most 840 dp wide. */
    @JvmStatic
    fun gridConfig(composer: Composer): HomeGridConfig {
        val width = (composer.consume(LocalConfiguration)).screenWidthDp
        return HomeGridConfig(if (width >= 600) 3 else 2, 12.dp, 840.dp)
    }

    /** A row of two items side by side, [spacing] dp apart, each half the row. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun WidgetDataItem(
        modifier: Modifier?,
        spacing: Float,
        first: (Composer, Int) -> Unit,
        second: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        (@Composable {
            Row((modifier ?: Modifier).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
                Box(Modifier.weight(1f)) { first(currentComposer, 0) }
                Box(Modifier.weight(1f)) { second(currentComposer, 0) }
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The Material You clock of [item], as a launcher shows it, filling its card. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun AnalogClockItem(item: ClockAnalogM3Data, scope: ScrollableState?, onClick: Function2<Any?, Any?, Unit>, composer: Composer, changed: Int) {
        (@Composable {
            BoxWithConstraints(Modifier.fillMaxSize()) {
                val size = DpSize(maxWidth, maxHeight)
                AndroidView({ context -> MaterialYouWidget.INSTANCE.createView(context, item, size) }, Modifier.fillMaxSize())
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
