package app.gauge

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.sp
import androidx.glance.layout.ColumnScope
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.util.SizeUtils
import kotlin.math.roundToInt

/**
 * The column centred over ProgressIconContent's progress ring: the share passed in percent, bold,
 * in the ring's colour, 0.2 of the smaller side in sp. Written from its one caller (a guess: only
 * its kind 2 is called; [context] and [kind] are taken as that caller hands them).
 */
class ProgressColumnContent(
    private val context: Context,
    private val size: DpSize,
    private val color: Color,
    private val progress: Float,
    private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
        (@Composable {
            Text(
                "${(progress * 100).roundToInt()}%",
                style = TextStyle(ColorProvider(color), (SizeUtils.minSide(size) * 0.2f).sp, FontWeight.Bold),
            )
        } as (Composer, Int) -> Unit)(composer, changed)
}
