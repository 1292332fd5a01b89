/*
 * Converts the stored packed size to pixels and returns SizeTools.compute with the style id and
 * whether the style's variant equals 1.
 */
package app.widget3

import android.content.Context
import app.theme.M303
import app.util.CellSizeCalculator
import kotlinx.coroutines.CoroutineScope

class WidgetUpdater(
    private val context: Context,
    private val size: Long,
    private val m303: M303,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val pxSize = CellSizeCalculator.toPxSize(size, context)
        val styleId = m303.styleId
        val flag = m303.variant == 1
        return SizeTools.compute(styleId, pxSize, context, flag)
    }
}
