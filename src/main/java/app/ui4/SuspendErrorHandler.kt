/*
 * Ignores both arguments and acts on owner according to kind: kind 0 sets the BooleanRef that
 * CollectProgressJob checks, kind 1 only reads owner's class, and any other kind calls o.
 */
package app.ui4

import h3.E_2
import app.widget10.J2_2
import kotlin.jvm.internal.Ref

class SuspendErrorHandler(
    private val owner: Any,
    private val kind: Int,
) : suspend (Any?, Any?) -> Unit {

    override suspend fun invoke(
        first: Any?,
        second: Any?,
    ) {
        when (kind) {
            // Marks the progress flow as collected.
            0 -> (owner as Ref.BooleanRef).element = true
            1 -> (owner as E_2).javaClass
            else -> (owner as J2_2).o()
        }
    }
}
