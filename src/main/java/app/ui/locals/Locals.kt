package app.ui.locals

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import app.widget18.WidgetViewModel

/**
 * The activity's [WidgetViewModel], which the main screen's root content provides to everything it
 * shows (the rate sheet reads it).
 */
val LocalWidgetViewModel = staticCompositionLocalOf<WidgetViewModel> {
    error("No WidgetViewModel: the main screen's root content provides it")
}

/**
 * The view model's active flag (the rate card is shown), as the main screen's root content read it
 * when it chose its effects; false outside that content.
 */
val LocalFlag = compositionLocalOf { false }
