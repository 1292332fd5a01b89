package intents

import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat

/** The intents that the trampoline activity (IntentTrampolineActivity) starts for a widget. */
object BitmapWriter {
    /**
     * The intent that [intent] carries to be started, under the extra "ACTION_INTENT" of the
     * Glance trampoline that the activity follows; null when it carries none.
     */
    @JvmStatic
    fun resolveIntent(context: Context, intent: Intent): Intent? =
        IntentCompat.getParcelableExtra(intent, "ACTION_INTENT", Intent::class.java)
}
