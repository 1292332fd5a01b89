package helpers

import android.content.Context
import android.content.Intent

/**
 * Starts the activity of [intent] when one resolves it; true when it was started. A failure to
 * start is swallowed (false).
 */
fun Context.uriToFile(intent: Intent): Boolean = runCatching {
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
        true
    } else {
        false
    }
}.getOrDefault(false)
