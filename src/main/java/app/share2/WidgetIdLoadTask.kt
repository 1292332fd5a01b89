package app.share2

import android.content.Context
import android.content.Intent
import app.widget12.WidgetManager
import com.google.android.gms.internal.play_billing.m0_2

// Returns -1 when the widget id can't be read from the intent
suspend fun widgetIdLoadTask(intent: Intent, context: Context): Int {
    // Any exception finishes whatever m0_2.r returns, if non-null, then yields -1.
    return runCatching { WidgetManager.getAppWidgetId(intent) }
        .onFailure { m0_2.r(context)?.finish() }
        .getOrElse { -1 }
}
