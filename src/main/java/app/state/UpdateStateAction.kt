/*
 * Applies a new saver, value and args to a SaveableState each time it runs. It also tracks whether
 * the holder changed (compared by identity) or the tag changed (compared by equality).
 */
package app.state

import registries.RegistryEntryImpl

class UpdateStateAction(
    val state: SaveableState,
    val saver: StateSaver,
    val holder: SaveRegistry?,
    val tag: String?,
    val value: Any?,
    val args: Array<Any?>,
) : () -> Unit {
    override fun invoke() {
        var isNotMatch = false
        if (this.state.holder !== this.holder) {
            this.state.holder = this.holder
            isNotMatch = true
        }
        if (this.state.tag != this.tag) {
            this.state.tag = this.tag
            isNotMatch = true
        }
        this.state.saver = this.saver
        this.state.value = this.value
        this.state.args = this.args
        val pending = this.state.pending
        // Only a holder or tag change disposes the pending entry and calls update; a change to the
        // value alone keeps the entry.
        if (pending != null && isNotMatch) {
            (pending as RegistryEntryImpl).dispose()
            this.state.pending = null
            this.state.update()
        }
    }
}
