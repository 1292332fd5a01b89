package app.navigation2

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.android.gms.internal.measurement.J1_2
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
 * Holds the fixed content instances and registers every route in the navigation graph.
 */
object AppNavGraph {

    /**
     * These are built once, when the object is first used, so every buildNavGraph call reuses the
     * same instances. Changing a key gives that content a new group identity, and its remembered
     * state is lost.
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
     * ComposeLambda(13) and (14) sit out of numeric order. They must stay paired with the
     * permission and paywall routes below.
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

        // Every registration passes the builder, the route class and the wrapped content. The
        // outer key -316838085 is the same for all of them.
        J1_2.L(
            builder,
            PageRoute::class,
            composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent0))
        )
        J1_2.L(
            builder,
            Page1Route::class,
            composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent1))
        )

        J1_2.L(
            builder,
            Page4Route::class,
            composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent2))
        )

        J1_2.L(
            builder,
            Page7Route::class,
            composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent3))
        )

        J1_2.L(
            builder,
            Page9Route::class,
            composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent4))
        )

        J1_2.L(
            builder,
            Page13Route::class,
            composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent5))
        )

        J1_2.L(
            builder,
            Page16Route::class,
            composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent6))
        )

        // History, Text and WebView need navController, so their content is built on each call
        // instead of being held in a field. Their screenIds must match the branches in
        // ScreenComposable.
        J1_2.L(
            builder,
            HistoryRoute::class,
            composableLambdaInstance(
                -316838085,
                true,
                ComposableWrapper(composableLambdaInstance(-1339966610, true, ScreenComposable(0, navController)))
            )
        )

        J1_2.L(
            builder,
            TextRoute::class,
            composableLambdaInstance(
                -316838085,
                true,
                ComposableWrapper(composableLambdaInstance(-1054830707, true, ScreenComposable(1, navController)))
            )
        )

        J1_2.L(
            builder,
            Page18Route::class,
            composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent7))
        )

        J1_2.L(
            builder,
            Page19Route::class,
            composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent8))
        )

        // screenId 2 falls into the else branch. Any id other than 0 or 1 would show the web view
        // too.
        J1_2.L(
            builder,
            WebViewRoute::class,
            composableLambdaInstance(
                -316838085,
                true,
                ComposableWrapper(composableLambdaInstance(-965753115, true, ScreenComposable(2, navController)))
            )
        )

        J1_2.L(
            builder,
            PermissionRoute::class,
            composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent9))
        )

        J1_2.L(
            builder,
            PaywallRoute::class,
            composableLambdaInstance(-316838085, true, ComposableWrapper(composableContent10))
        )
    }
}
