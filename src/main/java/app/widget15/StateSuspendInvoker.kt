package app.widget15

import L.x_2

class StateSuspendInvoker(private val state: x_2) {
    /**
     * Every call forwards the held state with the same fixed 0.
     */
    suspend operator fun invoke() {
        x_2.i(state, 0)
    }
}
