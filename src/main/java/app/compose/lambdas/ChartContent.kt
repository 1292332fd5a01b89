package app.compose.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.DpSize
import androidx.glance.layout.Row
import app.compose.chart.ContentBoxLambda
import deviceinfo.DeviceInfo
import kotlin.jvm.internal.Ref

/**
 * The content lambdas of the chart cards; kind 6 is the memory/storage card's (DataChartView): the
 * card's [size] split in two halves side by side, app/compose/chart ContentBoxLambda 0 (storage) on
 * the left and 1 (memory, in the palette's colours 0 and 2) on the right, each style drawn at 0.9
 * of its half.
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
            ContentBoxLambda(data, 0).invoke(half, currentComposer, 0)
            ContentBoxLambda(data, 1).invoke(half, currentComposer, 0)
        }
    }
}
