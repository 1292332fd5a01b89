package app.config

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import app.widget.ui.ScreenContent
import app.widget12.WidgetManager

object ConfigScreen {

    /**
     * The main screen's "widget.config" route: the configure screen of the widget that the
     * activity's intent names (its data's host), the same placement editor that the launcher's
     * configure request opens in WidgetConfigActivity.
     */
    @Composable
    fun ConfigContent() {
        val intent = LocalActivity.current?.intent ?: return
        ScreenContent(WidgetManager.getAppWidgetId(intent))
    }
}
