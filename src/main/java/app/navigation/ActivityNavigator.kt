package app.navigation

import android.app.Activity
import android.content.Context
import app.sequences.IteratorUtil

/**
 * Navigator for activity destinations. Navigating always fails because no
 * Intent is set; popping the back stack finishes the hosting [Activity].
 */
@NavigatorName("activity")
internal open class ActivityNavigator(
    context: Context
) : Navigator<ActivityDestination>() {

    /**
     * Starting from context, unwraps one ContextWrapper at a time until the first Activity. It is
     * null when no Activity is in the chain, and it is resolved only once, at construction.
     */
    private val activity = IteratorUtil.generate(NavigationDispatcher(0), context)
        .firstOrNull { it is Activity } as Activity?

    final override fun createDestination(): ActivityDestination {
        return ActivityDestination(this)
    }

    final override fun navigate(destination: ActivityDestination): NavDestination? {
        return throw IllegalStateException(
            "Destination ${destination.navigator.id} does not have an Intent set."
        )
    }

    /**
     * Without an Activity nothing is finished, and false reports that nothing was popped.
     */
    final override fun popBackStack(): Boolean {
        val activity = activity
        if (activity != null) {
            activity.finish()
            return true
        }
        return false
    }
}
