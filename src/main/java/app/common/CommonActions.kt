package app.common

/**
 * Capture-free actions by [kind] (declared nowhere; app/widget/rate RateDialogHost): 17 is the rate trigger's
 * consumption, which holds no view model and so leaves the trigger as it is (the view model's close resets it).
 */
class CommonActions(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            17 -> Unit
            else -> throw IllegalArgumentException("CommonActions kind $kind")
        }
    }
}
