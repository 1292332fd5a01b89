/*
 * Sets RESULT_OK (-1) with the widget id on the activity behind the context and finishes it. Then,
 * in the shared app scope, it refreshes that widget one second later.
 */
package app.widget

import android.content.Context
import android.content.Intent
import app.core3.AppScope
import com.google.android.gms.internal.play_billing.ActivityLookup
import kotlinx.coroutines.launch

fun FinishConfigActivity(context: Context, appWidgetId: Int) {
    val resultValue = Intent().putExtra("appWidgetId", appWidgetId)
    ActivityLookup.findActivity(context)?.let {
        it.setResult(-1, resultValue)
        it.finish()
    }
    AppScope.SHARED_INSTANCE.launch {
        DelayedWidgetUpdate(appWidgetId)
    }
}
