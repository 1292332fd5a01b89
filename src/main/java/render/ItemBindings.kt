/*
 * Each bind method sets the renderer's onClick to a lambda that captures the controller and the
 * item. A later bind on the same renderer replaces the earlier one.
 */
package render

import androidx.navigation.NavController
import cardrender.CardRenderer
import grid.GridCellRenderer
import grid.GridRenderer
import griditems.GridItem
import listitems.ListItem
import listrender.ListRenderer

/** Binds item renderers to the nav controller (app/ui/screen ScreenContentRouter kinds 12-15): a click opens the item's route. */
object ItemBindings {

    fun bindGridRenderer(renderer: GridRenderer, navController: NavController, item: GridItem) {
        // The route is read when the tap happens, not at binding, so the tap goes to whatever
        // item.route gives at that moment.
        renderer.onClick = { navController.navigate(item.route) }
    }

    fun bindListRenderer(renderer: ListRenderer, navController: NavController, item: ListItem) {
        renderer.onClick = { navController.navigate(item.route) }
    }

    fun bindCardRenderer(renderer: CardRenderer, navController: NavController, item: ListItem) {
        renderer.onClick = { navController.navigate(item.route) }
    }

    fun bindGridCellRenderer(renderer: GridCellRenderer, navController: NavController, item: GridItem) {
        renderer.onClick = { navController.navigate(item.route) }
    }
}
