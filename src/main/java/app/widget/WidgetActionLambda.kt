/*
 * Adapts clock.place to a one-argument function: each call forwards its argument with the stored
 * provider list and id map.
 */
package app.widget

import app.layout.MeasureBlocks
import c1.i0_2
import kotlin.jvm.internal.Lambda

class WidgetActionLambda(
    val clock: MeasureBlocks,
    val provider: List<*>,
    val id: LinkedHashMap<*, *>,
    val kind: Int,
) : Lambda<Unit>(1), Function1<i0_2, Unit> {
    override fun invoke(arg: i0_2) {
        clock.place(arg, provider, id)
    }
}
