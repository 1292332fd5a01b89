package common

import androidx.compose.runtime.staticCompositionLocalOf
import data.LauncherWidgetRepository
import repository.WidgetRepository

/** The app's composition locals read by the pre-compiled editors: the placed-widget repository. */
object AppLocals {
    @JvmField
    val LocalRepository = staticCompositionLocalOf<WidgetRepository> { LauncherWidgetRepository }
}
