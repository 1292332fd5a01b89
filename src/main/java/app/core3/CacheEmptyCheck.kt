/*
 * Returns true when no widget of the listed providers is active, that is when the count is below
 * one.
 */
package app.core3

import android.content.Context
import app.editor2.PlayerWidgetHelper
import app.widget12.WidgetProviders

class CacheEmptyCheck{
    suspend fun invoke(context: Context): Boolean {
        val count = PlayerWidgetHelper.countActiveWidgets(context, WidgetProviders.PROVIDERS)
        return count < 1
    }
}
