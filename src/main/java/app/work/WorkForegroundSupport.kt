/*
 * Holds a prefixed WorkManager log tag for foreground work runs.
 */
package app.work

import androidx.work.Logger

abstract class WorkForegroundSupport {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("WorkForegroundRunnable")
    }
}
