/*
 * Draws a chart card from a DeviceInfo as a restartable composable, tinted with the first palette
 * color and sized from LocalSize passed through scaleBy with 2.0f; the chart body itself comes
 * from ChartContent.
 */
package app.compose.chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.glance.LocalSize
import app.compose.cards.ChartCard
import app.compose.lambdas.ChartContent
import app.compose.styles.CardStyles
import app.widget7.computeScaledSize00 as scaleBy
import deviceinfo.DeviceInfo
import kotlin.jvm.internal.Ref

/** The memory/storage chart card ("M_S" device info): the two charts side by side on a 2:1 card. */
object DataChartView {
    @OptIn(InternalComposeApi::class)
    fun render(data: DeviceInfo, composer: Composer, changed: Int) {
        composer.startRestartGroup(992153246)
        // Bits 6 hold the data parameter's state; when they are unset, changedInstance sets 4 if
        // data changed or 2 if it is the same.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changedInstance(data)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 0x30 do the same for this, with 32 meaning changed and 16 meaning same.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(this)) 32 else 16)
        }
        // The body is skipped only when both inputs are known to be the same, as in dirty 2 or 16
        // = 18, and bit 1 does not force a run.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // Shared with the card content, which reads the scaled size.
            val size = Ref.ObjectRef<DpSize>()
            // The ref is handed to ChartContent, which reads whatever element holds when it runs,
            // while scaledSize keeps the scaled value for the card.
            size.element = composer.consume(LocalSize)
            size.element = scaleBy(2.0f, size.element)
            val scaledSize = size.element
            val palette = data.palette
            // palette.colors needs at least one entry.
            val startColor = Color(palette.colors[0])
            val content = ChartContent(6, size, data)
            (@Composable {
            ChartCard(
                scaledSize,
                startColor.copy(alpha = palette.alpha.toFloat()),
                0.15f,
                null,
                CardStyles.Default,
                content,
            )
            } as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        // On restart, render runs again with bit 1 set, which forces the body to execute.
        composer.endRestartGroup()?.updateScope { c, _ -> render(data, c, changed or 1) }
    }
}
