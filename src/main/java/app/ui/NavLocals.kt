package app.ui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

/** The main screen's navigation controller, which its home provides to the screens it shows. */
val LocalNavController = staticCompositionLocalOf<NavHostController?> { null }
