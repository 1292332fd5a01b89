package app.activity

import android.app.Activity

/** The placement editor's close (kind 5 of the compiled click lambdas): closes it, confirming nothing. */
class CloseAction(private val activity: Activity?, kind: Int) : () -> Unit {
    override fun invoke() {
        activity?.finish()
    }
}
