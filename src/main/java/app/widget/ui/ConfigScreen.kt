package app.widget.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.launcher.widget.DefaultConfig
import app.launcher.widget.LaunchWidgetLocation
import app.widget.LocalWidgetExtras
import app.widget.LocalWidgetId
import app.widget.LocalWidgetLocation
import app.widget12.WidgetStateUpdater
import app.widget16.WidgetLocationSection
import timber.log.Timber

/**
 * WidgetConfigActivity's content for widget [appWidgetId] (the body of [ScreenContent] case 6, which
 * the compiled form keeps): over a transparent background, the placement editor of the widget's
 * content, given the widget's id, the placement stored for the current orientation once it is
 * loaded ([WidgetStateUpdater]), and a new map for what the editor notes before it closes.
 */
@Composable
fun ScreenContent(appWidgetId: Int) {
    val context = LocalContext.current
    Box(Modifier.fillMaxSize().background(Color.Red.copy(alpha = 0f)), contentAlignment = Alignment.Center) {
        val location = remember { mutableStateOf<LaunchWidgetLocation?>(DefaultConfig.defaultLocation) }
        val loaded = remember { mutableStateOf(false) }
        val updater = remember(appWidgetId, context) { WidgetStateUpdater(appWidgetId, context, location, loaded) }
        LaunchedEffect(true) { updater(this) }
        if (Timber.treeCount != 0) Timber.d("lastLaunchWidgetLocation = ${location.value}")
        CompositionLocalProvider(
            LocalWidgetId provides appWidgetId,
            LocalWidgetLocation provides location.value!!,
            LocalWidgetExtras provides HashMap(),
        ) {
            WidgetLocationSection(loaded.value)
        }
    }
}
