package app.ui.screen

import app.navigation.y_2
import actions.NavigationCallback
import callbacks.IndexedCallback
import cardrender.CardRenderer
import common.ScreenHeaders
import detail.DetailScreens
import grid.GridCellRenderer
import grid.GridRenderer
import griditems.GridItem
import icons.IconContents
import app.widget10.O_2
import app.widget10.u_2
import listitems.ListItem
import listrender.ListRenderer
import main.MainScreens
import navigation.NavigateAction
import p0.l
import p0.m_2
import p0.q_2
import p0.r_2
import render.ItemBindings
import routes.MainRoute
import x0.d_2

/** Screen content and item callbacks that use the nav controller, selected by [index]. */
class UpdateCheckHint(val navController: y_2, val index: Int) : (Any?, Any?) -> Any? {

    /**
     * The middle argument is ignored.
     */
    constructor(navController: y_2, unused: Int, index: Int) : this(navController, index)

    /**
     * Branches 1 to 5, 8 and 11 differ only in the NavigateAction number (3, 7, 8, 9, 12, 15, 18).
     * Branch 7 uses 13 and calls O_2.h instead of the header. Any index past 15 binds lists like
     * 13.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            0 -> {
                // Recomposes the main screen with updated changed flags.
                val composer = p1 as m_2
                // The int is only type-checked; the flags passed on come from r_2.M(1).
                p2 as Int
                val changed = r_2.M(1)
                MainScreens.MainScreen(navController, composer, changed)
                return Unit
            }
            1 -> {
                val composer = p1 as m_2
                val changed = p2 as Int
                // shouldRun is false only when the low two bits of changed are exactly 2, and
                // force is bit 0. Example: 2 gives false and 0; 3 gives true and 1. When impl.P
                // returns false, impl.S() runs instead of the body.
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer as q_2
                if (impl.P(force, shouldRun)) {
                    val controller = navController
                    val controllerChanged = impl.i(controller)
                    var action = impl.M()
                    // A new action is built only when impl.i reports a changed controller or
                    // impl.M() returned l.a; otherwise the one from impl.M() is reused.
                    if (controllerChanged || action === l.a) {
                        action = NavigateAction(controller, 3)
                        impl.k0(action)
                    }
                    ScreenHeaders.DefaultScreenHeader(action as () -> Unit, impl, 0)
                } else {
                    impl.S()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as m_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer as q_2
                if (impl.P(force, shouldRun)) {
                    val controller = navController
                    val controllerChanged = impl.i(controller)
                    var action = impl.M()
                    if (controllerChanged || action === l.a) {
                        action = NavigateAction(controller, 7)
                        impl.k0(action)
                    }
                    ScreenHeaders.DefaultScreenHeader(action as () -> Unit, impl, 0)
                } else {
                    impl.S()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as m_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer as q_2
                if (impl.P(force, shouldRun)) {
                    val controller = navController
                    val controllerChanged = impl.i(controller)
                    var action = impl.M()
                    if (controllerChanged || action === l.a) {
                        action = NavigateAction(controller, 8)
                        impl.k0(action)
                    }
                    ScreenHeaders.DefaultScreenHeader(action as () -> Unit, impl, 0)
                } else {
                    impl.S()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as m_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer as q_2
                if (impl.P(force, shouldRun)) {
                    val controller = navController
                    val controllerChanged = impl.i(controller)
                    var action = impl.M()
                    if (controllerChanged || action === l.a) {
                        action = NavigateAction(controller, 9)
                        impl.k0(action)
                    }
                    ScreenHeaders.DefaultScreenHeader(action as () -> Unit, impl, 0)
                } else {
                    impl.S()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as m_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer as q_2
                if (impl.P(force, shouldRun)) {
                    val controller = navController
                    val controllerChanged = impl.i(controller)
                    var action = impl.M()
                    if (controllerChanged || action === l.a) {
                        action = NavigateAction(controller, 12)
                        impl.k0(action)
                    }
                    ScreenHeaders.DefaultScreenHeader(action as () -> Unit, impl, 0)
                } else {
                    impl.S()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as m_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer as q_2
                if (impl.P(force, shouldRun)) {
                    // Branch 6 nests branch 7: a new router with index 7 is handed to d_2.d as
                    // content.
                    u_2.a(
                        null,
                        d_2.d(490134897, UpdateCheckHint(navController, 7), impl),
                        null,
                        0.0f,
                        null,
                        null,
                        null,
                        impl,
                        390
                    )
                } else {
                    impl.S()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as m_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer as q_2
                if (impl.P(force, shouldRun)) {
                    val controller = navController
                    val controllerChanged = impl.i(controller)
                    var action = impl.M()
                    if (controllerChanged || action === l.a) {
                        action = NavigateAction(controller, 13)
                        impl.k0(action)
                    }
                    O_2.h(action as () -> Unit, null, false, null, null, IconContents.navigationIcon, impl, 1572864, 62)
                } else {
                    impl.S()
                }
                return Unit
            }
            8 -> {
                val composer = p1 as m_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer as q_2
                if (impl.P(force, shouldRun)) {
                    val controller = navController
                    val controllerChanged = impl.i(controller)
                    var action = impl.M()
                    if (controllerChanged || action === l.a) {
                        action = NavigateAction(controller, 15)
                        impl.k0(action)
                    }
                    ScreenHeaders.DefaultScreenHeader(action as () -> Unit, impl, 0)
                } else {
                    impl.S()
                }
                return Unit
            }
            9 -> {
                val composer = p1 as m_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer as q_2
                if (impl.P(force, shouldRun)) {
                    // The four IndexedCallbacks do not depend on the controller, so they are built
                    // only when impl.M() returns l.a. Only navigate is also rebuilt when the
                    // controller changes.
                    val route = MainRoute
                    var first = impl.M()
                    val empty = l.a
                    if (first === empty) {
                        first = IndexedCallback(2)
                        impl.k0(first)
                    }
                    val firstCallback = first as (Any?) -> Any?
                    var second = impl.M()
                    if (second === empty) {
                        second = IndexedCallback(3)
                        impl.k0(second)
                    }
                    val secondCallback = second as (Any?) -> Any?
                    var third = impl.M()
                    if (third === empty) {
                        third = IndexedCallback(4)
                        impl.k0(third)
                    }
                    val thirdCallback = third as (Any?) -> Any?
                    var fourth = impl.M()
                    if (fourth === empty) {
                        fourth = IndexedCallback(5)
                        impl.k0(fourth)
                    }
                    val fourthCallback = fourth as (Any?) -> Any?
                    val controller = navController
                    val controllerChanged = impl.i(controller)
                    var navigate = impl.M()
                    if (controllerChanged || navigate === empty) {
                        navigate = NavigationCallback(controller, 9)
                        impl.k0(navigate)
                    }
                    MainScreens.MainScreenContent(
                        controller,
                        route,
                        null,
                        null,
                        null,
                        firstCallback,
                        secondCallback,
                        thirdCallback,
                        fourthCallback,
                        navigate as (Any?) -> Any?,
                        impl,
                        920125440
                    )
                    // MainScreen follows the content in the same pass, with flags 0.
                    MainScreens.MainScreen(controller, impl, 0)
                } else {
                    impl.S()
                }
                return Unit
            }
            10 -> {
                // Recomposes the detail screen with updated changed flags.
                val composer = p1 as m_2
                // As in branch 0, the int is only type-checked.
                p2 as Int
                val changed = r_2.M(1)
                DetailScreens.DetailScreen(navController, composer, changed)
                return Unit
            }
            11 -> {
                val composer = p1 as m_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val impl = composer as q_2
                if (impl.P(force, shouldRun)) {
                    val controller = navController
                    val controllerChanged = impl.i(controller)
                    var action = impl.M()
                    if (controllerChanged || action === l.a) {
                        action = NavigateAction(controller, 18)
                        impl.k0(action)
                    }
                    ScreenHeaders.DefaultScreenHeader(action as () -> Unit, impl, 0)
                } else {
                    impl.S()
                }
                return Unit
            }
            // Branches 12 to 15 take the renderer as p1 and the item as p2, and a mismatched pair
            // fails the cast. Grid items go to 12 and 15, list items to 13 and 14.
            12 -> {
                val renderer = p1 as GridRenderer
                val itemData = p2 as GridItem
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
                ItemBindings.bindCardRenderer(renderer, navController, data)
                return Unit
            }
            15 -> {
                val renderer = p1 as GridCellRenderer
                val data = p2 as GridItem
                ItemBindings.bindGridCellRenderer(renderer, navController, data)
                return Unit
            }
            else -> {
                // Same binding as branch 13.
                val renderer = p1 as ListRenderer
                val data = p2 as ListItem
                ItemBindings.bindListRenderer(renderer, navController, data)
                return Unit
            }
        }
    }
}
