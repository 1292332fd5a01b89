package app.compose.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.DpSize
import androidx.glance.LocalSize
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import app.storage.disk.Storage01Style
import app.util.sizeModifier
import deviceinfo.DeviceInfo
import kotlin.jvm.internal.Ref
import memory.RamInfo

/**
 * The content lambdas of the chart cards; kind 6 is the memory/storage card's (DataChartView), as
 * app/compose/chart's lambdas draw it (ContentBoxLambda, ButtonBarLambda, CacheInfoLambda, which
 * Java cannot build): the card's [size] split in two halves side by side, storage on the left and
 * memory on the right, each style drawn at 0.9 of its half, memory in the palette's colours 0
 * and 2. Which styles the lambdas' StorageStyles.itemStyle and RamInfo.itemStyle name is a guess
 * (the ring styles).
 */
class ChartContent(
    private val kind: Int,
    private val size: Ref.ObjectRef<DpSize>,
    private val data: DeviceInfo,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            6 -> { { MemoryStorage() } }
            else -> throw IllegalArgumentException("ChartContent kind $kind")
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun MemoryStorage() {
        val half = DpSize(size.element.width / 2, size.element.height)
        Row {
            Half(half) { Storage01Style.renderItem(data.copy(type = "STORAGE_02")) }
            Half(half) {
                val palette = data.palette
                // Keeps only the first and third palette colors.
                RamInfo.renderItem(
                    data.copy(palette = palette.copy(colors = listOf(palette.colors[0], palette.colors[2]), colorsSize = 2), type = "MEMORY_02")
                )
            }
        }
    }

    @Composable
    private fun Half(half: DpSize, style: @Composable () -> Unit) {
        Box(sizeModifier(half), contentAlignment = Alignment.Center) {
            CompositionLocalProvider(LocalSize provides DpSize(half.width * 0.9f, half.height * 0.9f)) { style() }
        }
    }
}
