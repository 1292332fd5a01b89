package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.launcher.LauncherRendererAndData
import app.presets.BaseWidgetEditor
import app.widget.LocalWidgetData
import app.widget.LocalWidgetRenderer

/**
 * The editor's first screen (declared nowhere; written from app/widget14 NavObserverLambda kind 1): the editor's
 * content over the placed widget's renderer and data.
 */
@Composable
fun MainScreen(launcherData: LauncherRendererAndData, editor: BaseWidgetEditor<*>) {
    CompositionLocalProvider(LocalWidgetRenderer provides launcherData.renderer, LocalWidgetData provides launcherData.data) {
        val shown = editor as BaseWidgetEditor<Any?>
        val content = shown.content
        if (content != null) content(shown)
    }
}
