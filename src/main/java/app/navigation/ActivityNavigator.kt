package app.navigation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.ActivityNavigator.Destination as ActivityDestination

/**
 * Navigator for activity destinations. Navigating always fails because no
 * Intent is set; popping the back stack finishes the hosting [Activity].
 */
@Navigator.Name("activity")
internal open class ActivityNavigator(
    context: Context
) : Navigator<ActivityDestination>() {

    /**
     * Starting from context, unwraps one ContextWrapper at a time until the first Activity. It is
     * null when no Activity is in the chain, and it is resolved only once, at construction.
     */
    private val activity = generateSequence(context, NavigationDispatcher(0) as (Context) -> Context?)
        .firstOrNull { it is Activity } as Activity?

    final override fun createDestination(): ActivityDestination {
        return ActivityDestination(this)
    }

    final override fun navigate(destination: ActivityDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?): NavDestination? {
        return throw IllegalStateException(
            "Destination ${destination.id} does not have an Intent set."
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
