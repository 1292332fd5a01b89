/*
 * Asks the shared AdLoader instance to load an ad, passing 100 seconds as 100000 milliseconds.
 */
package app.navigation2

import app.ads3.AdLoader
import android.content.Context
import kotlin.time.Duration.Companion.seconds

class DelayedCheckCoroutine(private val context: Context) {

    suspend fun run() {
        AdLoader.instance.loadAd(context, 100.seconds.inWholeMilliseconds)
    }
}
