package editor

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.core3.WorldClockCitySelect
import app.presets.BaseWidgetEditor
import app.ui.LocalNavController
import app.worldclock.WorldClockCityPickerScreen
import app.widget.LocalWidgetDataState
import app.widget.LocalWidgetRenderer
import app.widget.WidgetEditPreview
import app.widget7.WidgetData

/**
 * The body of a kind's own editor page (the two-tone editors): [content], the preview and the
 * options, in a column that scrolls; what [dataProvider] gives, the data as the options make it,
 * becomes the editor's working copy, which the apply bar stores, and [onChanged] runs after each
 * such change. An option may open the city picker in the body's place ([LocalNavController],
 * route [WorldClockCitySelect]), which hands its choice back to the page's back-stack entry.
 */
@Composable
fun WidgetEditorContent(
    editor: BaseWidgetEditor<*>,
    dataProvider: () -> WidgetData,
    onChanged: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    val working = LocalWidgetDataState.current
    val data = dataProvider()
    LaunchedEffect(data) {
        if (working != null && working.value != data) {
            working.value = data
            onChanged()
        }
    }
    val navController = rememberNavController()
    CompositionLocalProvider(LocalNavController provides navController) {
        NavHost(navController, "page", enterTransition = { EnterTransition.None }, exitTransition = { ExitTransition.None }) {
            composable("page") {
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    content()
                }
            }
            composable<WorldClockCitySelect> { entry ->
                val route = entry.toRoute<WorldClockCitySelect>()
                WorldClockCityPickerScreen(route.resultKey, route.selectedKey)
            }
        }
    }
}

/** Where an editor page shows its widget's preview: [content] centred over the page's width. */
@Composable
fun RendererPreview(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth().height(200.dp).padding(16.dp), contentAlignment = Alignment.Center) {
        content()
    }
}

/**
 * The edited widget drawn with [data] as the launcher shows it, turned by [rotation] degrees, at
 * [scale] of the space it is given (the editor, [size] and [locked] change nothing here).
 */
@Composable
fun WidgetPreviewCard(editor: BaseWidgetEditor<*>, rotation: Float, scale: Float, data: WidgetData, size: Any?, locked: Boolean) {
    val renderer = LocalWidgetRenderer.current ?: return
    WidgetEditPreview(renderer, data, Modifier.fillMaxSize(scale).rotate(rotation))
}
