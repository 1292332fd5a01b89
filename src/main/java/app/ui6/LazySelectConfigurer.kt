/*
 * Fills a LazySelectBuilder for one of two single-column lists; both use padding 10 and an
 * onSelect wrapping the same callback. Kind 0 sets up dial items (size 80, spacing 30, ratio 1)
 * rendered by ItemContentLambda kind 0. Any other kind sets up hand-style items (size 65, spacing
 * 20) rendered by kind 1 and leaves ratio as the builder already has it.
 */
package app.ui6

import app.callbacks.Function1Holder
import app.compose.lambdas.RestartableLambda
import app.select.LazySelectBuilder
import clock.material3.bean.ClockAnalogM3Data

class LazySelectConfigurer(
    val function: Function1<Any?, Unit>,
    val clockAnalogM3Data: ClockAnalogM3Data,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // The argument must be a LazySelectBuilder; any other value throws ClassCastException
        // here.
        val builder = p1 as LazySelectBuilder
        when (kind) {
            0 -> {
                builder.ratio = 1f
                builder.spacing = 30f
                builder.columns = 1
                builder.itemSize = 80
                builder.padding = 10
                builder.onSelect = Function1Holder(6, function)
                builder.itemContent = RestartableLambda(ItemContentLambda(clockAnalogM3Data, 0), true, 364501759)
            }

            else -> {
                builder.itemSize = 65
                builder.spacing = 20f
                builder.padding = 10
                builder.columns = 1
                builder.onSelect = Function1Holder(8, function)
                builder.itemContent = RestartableLambda(ItemContentLambda(clockAnalogM3Data, 1), true, -785030401)
            }
        }
    }
}
