/*
 * Fills one of two containers, depending on which constructor built it. The state-and-callback
 * constructor yields a lazy list of WidgetItemContent swatches. The context constructor adds two
 * entries to a ContentEntryList. Constructor arguments are kept in first and second and cast back
 * in invoke.
 */
package app.screen2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose2.LambdaDispatcher
import app.ui.ComposeLambda
import ui.layout.ContentEntryList
import calendar.palette2.CalendarSTNColors

// Kind 0 fills a lazy row with color swatches; any other kind fills a top/bottom box.
class WidgetRowBuilder private constructor(
    private val kind: Int,
    private val seed: Long,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Any? {

    /**
     * Stores the state first and the callback second, the reverse of the parameter order.
     */
    constructor(seed: Long, callback: (Any?) -> Any?, state: MutableState<*>) :
        this(0, seed, state, callback)

    constructor(seed: Long, context: Context, themeLambda2: CalendarSTNColors) :
        this(1, seed, context, themeLambda2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = o as LazyListScope
                val state = first as MutableState<*>
                // The item count is read from the state when invoke runs.
                val count = (state.value as List<*>).size
                val callback = second as (Any?) -> Any?
                val itemContent = WidgetItemContent(seed, callback, state)
                scope.items(count) { index -> itemContent(this, index) }
                return Unit
            }
            else -> {
                val p0 = o as ContentEntryList
                val context = first as Context
                val p1 = second as CalendarSTNColors
                val colorService = ComposeLambda(seed, context, p1, 5)
                // The two entries get 0.2 and 0.8, which add up to one.
                p0.addContent(0.2, 0, composableLambdaInstance(-543670708, true, colorService))
                val canvasRenderer = LambdaDispatcher(p1, 12)
                p0.addContent(0.8, 0, composableLambdaInstance(-1798214781, true, canvasRenderer))
                return Unit
            }
        }
    }
}
