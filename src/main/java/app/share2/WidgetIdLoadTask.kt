package app.share2

import android.content.Context
import android.content.Intent
import app.widget12.WidgetManager
import com.google.android.gms.internal.play_billing.ActivityLookup

// Returns -1 when the widget id can't be read from the intent
suspend fun widgetIdLoadTask(intent: Intent, context: Context): Int {
    // Any exception finishes the context's activity, if it has one, then yields -1.
    return runCatching { WidgetManager.getAppWidgetId(intent) }
        .onFailure { ActivityLookup.findActivity(context)?.finish() }
        .getOrElse { -1 }
}
