/*
 * Registers one destination per route class on a NavGraphBuilder. Eleven contents are composable
 * lambda instances held as fields, built once. The history, text and web view contents are built
 * on each call from ScreenComposable and the given controller. Each content goes through
 * ComposableWrapper, then an outer instance, and then destination, which adapts it to the
 * scope-receiver function type that composable expects. At navigation time the call runs from
 * destination to the outer instance, then to ComposableWrapper, and last to the inner content,
 * with the scope and the back stack entry passed down.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import core.HistoryRoute
import core.Page13Route
import core.Page16Route
import core.Page18Route
import core.Page19Route
import core.Page1Route
import core.Page4Route
import core.Page7Route
import core.Page9Route
import core.PageRoute
import core.PaywallRoute
import core.PermissionRoute
import core.TextRoute
import core.WebViewRoute
import app.compose5.ComposeLambda

/**
 * A destination's content as NavGraphBuilder.composable takes it, hosting the pre-compiled
 * [lambda] (a cast would not do: Kotlin checks a function type's arity, and ComposableLambda
 * reports 2).
 */
private fun destination(lambda: ComposableLambda): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> lambda.invoke(this, entry, currentComposer, 0) }

/**
 * Being an object, its fields are created once on first access, and every call to buildNavGraph
 * reuses those same instances.
 */
object AppNavGraph {

    /**
     * Used for PageRoute; this instance and the ten that follow are created with tracked set to
     * false.
     */
    val composableContent0 = composableLambdaInstance(
        336668811,
        false,
        ComposeLambda(12)
    )
    val composableContent1 = composableLambdaInstance(
        1244185268,
        false,
        ComposeLambda(15)
    )
    val composableContent2 = composableLambdaInstance(
        1529321171,
        false,
        ComposeLambda(16)
    )
    val composableContent3 = composableLambdaInstance(
        1814457074,
        false,
        ComposeLambda(17)
    )
    val composableContent4 = composableLambdaInstance(
        2099592977,
        false,
        ComposeLambda(18)
    )
    val composableContent5 = composableLambdaInstance(
        -1910238416,
        false,
        ComposeLambda(19)
    )
    val composableContent6 = composableLambdaInstance(
        -1625102513,
        false,
        ComposeLambda(20)
    )
    /**
     * Used for Page18Route, which is registered after the history and text destinations, so field
     * order and registration order differ from here on.
     */
    val composableContent7 = composableLambdaInstance(
        -769694804,
        false,
        ComposeLambda(21)
    )
    val composableContent8 = composableLambdaInstance(
        -1250889018,
        false,
        ComposeLambda(22)
    )
    /**
     * Used for PermissionRoute; the ComposeLambda arguments 13 and 14 come after 22 here, so field
     * index and argument do not run in step.
     */
    val composableContent9 = composableLambdaInstance(
        -680617212,
        false,
        ComposeLambda(13)
    )
    val composableContent10 = composableLambdaInstance(
        -395481309,
        false,
        ComposeLambda(14)
    )

    // Every destination is wrapped in ComposableWrapper, which shares one composable key
    fun buildNavGraph(navController: NavHostController, builder: NavGraphBuilder) {

        // Every registration gives the builder the route class and the wrapped content. The
        // outer key -316838085 is the same for all of them.
        builder.composable(
            PageRoute::class,
            content = destination(composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent0)))
        )
        // Page1Route through Page16Route take fields 1 to 6 in order, with ComposeLambda arguments
        // 15 to 20.
        builder.composable(
            Page1Route::class,
            content = destination(composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent1)))
        )

        builder.composable(
            Page4Route::class,
            content = destination(composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent2)))
        )

        builder.composable(
            Page7Route::class,
            content = destination(composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent3)))
        )

        builder.composable(
            Page9Route::class,
            content = destination(composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent4)))
        )

        builder.composable(
            Page13Route::class,
            content = destination(composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent5)))
        )

        builder.composable(
            Page16Route::class,
            content = destination(composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent6)))
        )

        // The history content captures navController when the graph is built, so it pops entries
        // from that controller. ScreenComposable picks its screen from id 0.
        builder.composable(
            HistoryRoute::class,
            content = destination(composableLambdaInstance(
                -316838085,
                true,
                ComposableWrapper(composableLambdaInstance(-1339966610, true, ScreenComposable(0, navController)))
            ))
        )

        // Id 1 selects the text screen, which reads its text from the TextRoute arguments of the
        // back stack entry.
        builder.composable(
            TextRoute::class,
            content = destination(composableLambdaInstance(
                -316838085,
                true,
                ComposableWrapper(composableLambdaInstance(-1054830707, true, ScreenComposable(1, navController)))
            ))
        )

        builder.composable(
            Page18Route::class,
            content = destination(composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent7)))
        )

        builder.composable(
            Page19Route::class,
            content = destination(composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent8)))
        )

        // Id 2 falls to ScreenComposable's else branch, so any id other than 0 or 1 would also
        // show the web view.
        builder.composable(
            WebViewRoute::class,
            content = destination(composableLambdaInstance(
                -316838085,
                true,
                ComposableWrapper(composableLambdaInstance(-965753115, true, ScreenComposable(2, navController)))
            ))
        )

        builder.composable(
            PermissionRoute::class,
            content = destination(composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent9)))
        )

        // PaywallRoute takes the last field, with ComposeLambda argument 14.
        builder.composable(
            PaywallRoute::class,
            content = destination(composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent10)))
        )
    }
}
