package action

import android.content.Context
import androidx.glance.action.ActionParameters

/**
 * What a widget's click runs: the class that the click's intent names, made anew and called with
 * the widget's id and the click's parameters (WidgetActionHandler, HandleActionBlock).
 */
interface WidgeetActionCallback {
    suspend fun onAction(context: Context, appWidgetId: Int, parameters: ActionParameters)
}
