package app.widget4

import analytics.event.EventTracker
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import app.core3.Lab
import app.core3.Licenses
import app.core3.Paywalls
import app.core3.Settings
import app.core3.VipPage
import app.presets.navigateWithSource

/**
 * Runs one navigation action chosen by variant. With a null host most variants do nothing, but 10,
 * 11 and 14 throw. Returns Unit except for 11.
 */
class WidgetActionLambda(
    private val host: NavController?,
    private val variant: Int
) : () -> Any {

    override operator fun invoke(): Any {
        when (variant) {
            0 -> host?.let { navigateWithSource(it, "top_bar") }
            1 -> host?.navigate(Lab.INSTANCE)
            2 -> {
                // The event is logged before navigating, so it is recorded even if navigation
                // throws.
                EventTracker.logEvent("open_settings") { }
                host?.navigate(Settings.INSTANCE)
            }

            3 -> host?.popBackStack()
            4 -> host?.navigate(VipPage.INSTANCE)
            5 -> host?.navigate(Lab.INSTANCE)
            6 -> host?.navigate(Licenses.INSTANCE)
            7, 8, 9, 12, 13, 15 -> host?.popBackStack()
            10 -> {
                // NavController's own update of its back callback (enabled while more than one
                // non-graph destination is on the stack), which R8 merged here: its fields are
                // private to the library, which runs it itself
                host!!
            }

            11 -> {
                val navigator = host!!
                return NavInflater(navigator.context, navigator.navigatorProvider)
            }

            14 -> host!!.popBackStack()
            16 -> host?.navigate(Paywalls.INSTANCE)
            17 -> host?.let { navigateWithSource(it, "test") }
            else -> host?.popBackStack()
        }
        return Unit
    }
}
