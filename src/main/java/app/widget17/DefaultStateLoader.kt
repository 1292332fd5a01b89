package app.widget17

import android.content.Context
import com.google.android.gms.internal.play_billing.ActivityLookup

/**
 * What the config screen does when the widget it was opened for has no stored row: there is nothing
 * to configure, so the hosting activity, if any, is finished (a guess from its caller: it gets only
 * the context).
 */
class DefaultStateLoader(private val context: Context) {
    suspend fun invokeSuspend() {
        ActivityLookup.findActivity(context)?.finish()
    }
}
