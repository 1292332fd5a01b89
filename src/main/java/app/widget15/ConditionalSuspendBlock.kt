/*
 * Runs the wrapped suspend block on invoke, but only when enabled.
 */
package app.widget15

class ConditionalSuspendBlock(
    private val enabled: Boolean,
    private val block: suspend () -> Unit
) {
    suspend operator fun invoke() {
        if (enabled) {
            block()
        }
    }
}
