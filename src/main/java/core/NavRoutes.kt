package core

import kotlinx.serialization.Serializable

// The type-safe routes of the navigation graph that app/navigation2 AppNavGraph.buildNavGraph
// registers, one destination each. Only TextRoute carries an argument: ScreenComposable reads its
// text through toRoute.

@Serializable
data object PageRoute

@Serializable
data object Page1Route

@Serializable
data object Page4Route

@Serializable
data object Page7Route

@Serializable
data object Page9Route

@Serializable
data object Page13Route

@Serializable
data object Page16Route

@Serializable
data object Page18Route

@Serializable
data object Page19Route

@Serializable
data object HistoryRoute

/** A page that shows [text]. */
@Serializable
data class TextRoute(val text: String)

@Serializable
data object WebViewRoute

@Serializable
data object PermissionRoute

@Serializable
data object PaywallRoute
