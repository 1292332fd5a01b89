package app.widget

import android.content.Context
import androidx.navigation.NavController
import app.core3.Cap
import app.core3.CaptureData
import app.core3.SizeData
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData

/**
 * The editor bar's trailing button: kind 0 of WidgetActions (not in the build), which keeps the
 * widget as edited, at 1024 px wide and the height its renderer's ratio gives, for the share screen
 * ([Cap]) and opens it.
 */
class WidgetTrailingAction(
    private val dataProvider: () -> Any?,
    private val definition: WidgetContentDefinition,
    private val context: Context,
    private val widgetKey: String,
    private val navController: NavController?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val data = dataProvider() as WidgetData
        val ratio = definition.labelProvider(data).toFloat()
        pending = CaptureData(definition.configId, data, SizeData(1024f, 1024f / ratio), -1, widgetKey)
        navController?.navigate(Cap.INSTANCE)
    }

    companion object {
        /** What the share screen captures next. */
        @JvmStatic
        var pending: CaptureData? = null
    }
}
