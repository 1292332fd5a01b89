/*
 * Wraps one piece of navigation UI behind a two-argument function so that a caller can hold it as
 * a plain lambda. The branch is fixed by the index given at construction. Indexes 0 to 11 treat p1
 * as a Composer and p2 as the changed-flags Int, and draw a screen, header, top bar, icon button
 * or nav host. Every other index treats p1 as a renderer and p2 as an item, and hands both to
 * ItemBindings with the router's controller. Header branches remember a WidgetActionLambda keyed
 * on the controller instance. Branch 6 builds a second router with index 7 for its navigation
 * icon. Every branch returns Unit, and each cast throws ClassCastException when the arguments do
 * not match the branch's types.
 */
package app.ui.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import actions.NavigationCallback
import callbacks.IndexedCallback
import cardrender.CardRenderer
import common.ScreenHeaders
import detail.DetailScreens
import grid.GridCellRenderer
import grid.GridRenderer
import griditems.GridItem
import icons.IconContents
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import listitems.ListItem
import listrender.ListRenderer
import main.MainScreens
import app.widget4.WidgetActionLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.InternalComposeApi
import render.ItemBindings
import app.core3.Home
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost

/** Screen content and item callbacks that use the nav controller, selected by [index]. */
class ScreenContentRouter(val navController: NavHostController, val index: Int) : (Any?, Any?) -> Any? {

    constructor(navController: NavHostController, unused: Int, index: Int) : this(navController, index)

    /**
     * Branches 1 to 5, 8 and 11 differ only in the WidgetActionLambda number (3, 7, 8, 9, 12, 15, 18).
     * Branch 7 uses 13 and calls IconButton instead of the header. Any index past 15 binds lists like
     * 13.
     */
    @OptIn(ExperimentalMaterial3Api::class, InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The index never changes after construction, so an instance takes the same branch on
        // every call, and its caller must always pass the argument types that branch casts to.
        when (index) {
            0 -> {
                // Recomposes the main screen with updated changed flags.
                val composer = p1 as Composer
                // The int is only type-checked; the flags passed on are the runtime's (internal)
                // updateChangedFlags(1), which is 1.
                p2 as Int
                val changed = 1
                // The screen gets this router's controller together with the caller's composer, so
                // the router adds nothing of its own to the main screen.
                MainScreens.MainScreen(navController, composer, changed)
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // shouldRun is false only when the low two bits of changed are exactly 2, and
                // force is bit 0. Example: 2 gives false and 0; 3 gives true and 1. When
                // impl.shouldExecute returns false, impl.skipToGroupEnd() runs instead of the body.
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer
                // When this call returns true, the body below runs changedInstance,
                // rememberedValue and possibly updateRememberedValue in that order. These calls
                // consume composer slots by position, so the same sequence has to happen on every
                // composition or the remembered action would be read from the wrong slot.
                if (impl.shouldExecute(shouldRun, force)) {
                    val controller = navController
                    // This compares the controller with the instance recorded at this position in
                    // the previous composition. It is true on the first composition and whenever a
                    // different NavHostController object arrives.
                    val controllerChanged = impl.changedInstance(controller)
                    var action = impl.rememberedValue()
                    // A new action is built only when impl.changedInstance reports a changed controller
                    // or impl.rememberedValue() returned Composer.Empty; otherwise the remembered one is reused.
                    if (controllerChanged || action === Composer.Empty) {
                        // The lambda captures the controller. Rebuilding it when the controller
                        // instance changes keeps the header from calling into an older controller.
                        action = WidgetActionLambda(controller, 3)
                        impl.updateRememberedValue(action)
                    }
                    // The header receives the remembered action cast to a no-argument function,
                    // and a changed value of 0 so that the header does its own change checks.
                    ScreenHeaders.DefaultScreenHeader(action as () -> Unit, impl, 0)
                } else {
                    // Skipping leaves this group's previous output in place without running the
                    // header or touching the remembered action.
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Same remember-then-header pattern as branch 1. Only the action number 7 differs, and
            // it is stored in this branch's own slot.
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer
                if (impl.shouldExecute(shouldRun, force)) {
                    val controller = navController
                    val controllerChanged = impl.changedInstance(controller)
                    var action = impl.rememberedValue()
                    if (controllerChanged || action === Composer.Empty) {
                        action = WidgetActionLambda(controller, 7)
                        impl.updateRememberedValue(action)
                    }
                    ScreenHeaders.DefaultScreenHeader(action as () -> Unit, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Same pattern as branch 1, with action number 8.
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer
                if (impl.shouldExecute(shouldRun, force)) {
                    val controller = navController
                    val controllerChanged = impl.changedInstance(controller)
                    var action = impl.rememberedValue()
                    if (controllerChanged || action === Composer.Empty) {
                        action = WidgetActionLambda(controller, 8)
                        impl.updateRememberedValue(action)
                    }
                    ScreenHeaders.DefaultScreenHeader(action as () -> Unit, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Same pattern as branch 1, with action number 9.
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer
                if (impl.shouldExecute(shouldRun, force)) {
                    val controller = navController
                    val controllerChanged = impl.changedInstance(controller)
                    var action = impl.rememberedValue()
                    if (controllerChanged || action === Composer.Empty) {
                        action = WidgetActionLambda(controller, 9)
                        impl.updateRememberedValue(action)
                    }
                    ScreenHeaders.DefaultScreenHeader(action as () -> Unit, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Same pattern as branch 1, with action number 12.
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer
                if (impl.shouldExecute(shouldRun, force)) {
                    val controller = navController
                    val controllerChanged = impl.changedInstance(controller)
                    var action = impl.rememberedValue()
                    if (controllerChanged || action === Composer.Empty) {
                        action = WidgetActionLambda(controller, 12)
                        impl.updateRememberedValue(action)
                    }
                    ScreenHeaders.DefaultScreenHeader(action as () -> Unit, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // The top bar's title slot is an empty lambda, so the bar draws nothing but the
            // navigation icon from the nested router. Nothing is remembered in this branch.
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer
                if (impl.shouldExecute(shouldRun, force)) {
                    // Branch 6 nests branch 7: a new router with index 7 is handed to the top bar as
                    // content.
                    (@Composable { TopAppBar(
                        { },
                        navigationIcon = { ScreenContentRouter(navController, 7)(currentComposer, 0) },
                    ) } as (Composer, Int) -> Unit)(impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // This branch is reached from branch 6's navigation icon, which always passes 0 as
            // changed. That gives shouldRun true and force 0, so shouldExecute alone decides
            // whether the icon button is redrawn.
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer
                if (impl.shouldExecute(shouldRun, force)) {
                    val controller = navController
                    val controllerChanged = impl.changedInstance(controller)
                    var action = impl.rememberedValue()
                    if (controllerChanged || action === Composer.Empty) {
                        action = WidgetActionLambda(controller, 13)
                        impl.updateRememberedValue(action)
                    }
                    (@Composable { IconButton(action as () -> Unit, content = IconContents.navigationIcon) } as (Composer, Int) -> Unit)(impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Same pattern as branch 1, with action number 15.
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer
                if (impl.shouldExecute(shouldRun, force)) {
                    val controller = navController
                    val controllerChanged = impl.changedInstance(controller)
                    var action = impl.rememberedValue()
                    if (controllerChanged || action === Composer.Empty) {
                        action = WidgetActionLambda(controller, 15)
                        impl.updateRememberedValue(action)
                    }
                    ScreenHeaders.DefaultScreenHeader(action as () -> Unit, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer
                if (impl.shouldExecute(shouldRun, force)) {
                    // The four IndexedCallbacks do not depend on the controller, so they are built
                    // only when impl.rememberedValue() returns Composer.Empty. Only navigate is also
                    // rebuilt when the controller changes.
                    val route = Home.INSTANCE
                    // The five rememberedValue reads in this branch are positional. The first four
                    // slots hold IndexedCallback 2, 3, 4 and 5 and the fifth holds the
                    // NavigationCallback, so reordering these blocks would hand a slot's value to
                    // the wrong cast.
                    var first = impl.rememberedValue()
                    val empty = Composer.Empty
                    if (first === empty) {
                        first = IndexedCallback(2)
                        impl.updateRememberedValue(first)
                    }
                    // Each stored value is cast to a one-argument function and cast again below to
                    // the transition type that NavHost expects for that parameter.
                    val firstCallback = first as (Any?) -> Any?
                    var second = impl.rememberedValue()
                    if (second === empty) {
                        second = IndexedCallback(3)
                        impl.updateRememberedValue(second)
                    }
                    val secondCallback = second as (Any?) -> Any?
                    var third = impl.rememberedValue()
                    if (third === empty) {
                        third = IndexedCallback(4)
                        impl.updateRememberedValue(third)
                    }
                    val thirdCallback = third as (Any?) -> Any?
                    var fourth = impl.rememberedValue()
                    if (fourth === empty) {
                        fourth = IndexedCallback(5)
                        impl.updateRememberedValue(fourth)
                    }
                    val fourthCallback = fourth as (Any?) -> Any?
                    val controller = navController
                    val controllerChanged = impl.changedInstance(controller)
                    var navigate = impl.rememberedValue()
                    if (controllerChanged || navigate === empty) {
                        // The NavigationCallback captures the controller and is passed to NavHost
                        // as its graph builder.
                        navigate = NavigationCallback(controller, 9)
                        impl.updateRememberedValue(navigate)
                    }
                    (@Composable { NavHost(
                        controller,
                        route,
                        enterTransition = firstCallback as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
                        exitTransition = secondCallback as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
                        popEnterTransition = thirdCallback as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
                        popExitTransition = fourthCallback as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
                        builder = navigate as NavGraphBuilder.() -> Unit,
                    ) } as (Composer, Int) -> Unit)(impl, 0)
                    // MainScreen runs after NavHost in the same group and with the same
                    // controller, with changed 0. It is only reached when shouldExecute returned
                    // true.
                    MainScreens.MainScreen(controller, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                // Recomposes the detail screen with updated changed flags.
                val composer = p1 as Composer
                p2 as Int
                val changed = 1
                // Same pattern as branch 0, but for the detail screen: the incoming int is checked
                // only for its type, and the flags are forced to 1.
                DetailScreens.DetailScreen(navController, composer, changed)
                return Unit
            }
            11 -> {
                // Same pattern as branch 1, with action number 18.
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer
                if (impl.shouldExecute(shouldRun, force)) {
                    val controller = navController
                    val controllerChanged = impl.changedInstance(controller)
                    var action = impl.rememberedValue()
                    if (controllerChanged || action === Composer.Empty) {
                        action = WidgetActionLambda(controller, 18)
                        impl.updateRememberedValue(action)
                    }
                    ScreenHeaders.DefaultScreenHeader(action as () -> Unit, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val renderer = p1 as GridRenderer
                val itemData = p2 as GridItem
                // Binding passes the router's controller along with the renderer and item.
                // Branches 12 to 15 differ only in the renderer and item types and in which
                // ItemBindings function they call.
                ItemBindings.bindGridRenderer(renderer, navController, itemData)
                return Unit
            }
            13 -> {
                val renderer = p1 as ListRenderer
                val itemData = p2 as ListItem
                ItemBindings.bindListRenderer(renderer, navController, itemData)
                return Unit
            }
            14 -> {
                val renderer = p1 as CardRenderer
                val data = p2 as ListItem
                // A CardRenderer is bound with a ListItem, not a GridItem.
                ItemBindings.bindCardRenderer(renderer, navController, data)
                return Unit
            }
            15 -> {
                val renderer = p1 as GridCellRenderer
                val data = p2 as GridItem
                // A GridCellRenderer is bound with a GridItem, using the grid-cell binding rather
                // than the grid binding of branch 12.
                ItemBindings.bindGridCellRenderer(renderer, navController, data)
                return Unit
            }
            else -> {
                val renderer = p1 as ListRenderer
                val data = p2 as ListItem
                // Every index not matched above reaches this branch, negative ones included. For
                // example, both 16 and -1 bind a ListRenderer exactly as index 13 does.
                ItemBindings.bindListRenderer(renderer, navController, data)
                return Unit
            }
        }
    }
}
