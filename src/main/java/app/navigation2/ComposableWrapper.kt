/*
 * Wraps a destination's content so that it is handed to AnimatedBannerAd, passing along the scope
 * and back stack entry.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavBackStackEntry
import banner.AnimatedBannerAd

class ComposableWrapper(private val content: Function4<Any?, Any?, Composer, Int, Any?>) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // The content goes in as a composable lambda keyed -2010884263 and is invoked with changed
        // set to 0. The incoming changed value is not forwarded.
        AnimatedBannerAd(
            null,
            composableLambda(composer, -2010884263, true) { innerComposer: Composer, _: Int ->
                content.invoke(scope, backStackEntry, innerComposer, 0)
            },
            composer,
            48,
        )
    }
}
