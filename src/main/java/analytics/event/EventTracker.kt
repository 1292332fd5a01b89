/*
 * Logs analytics events tagged with device details. logEvent lets an optional block fill a
 * metadata map, adds brand, model and SDK level, copies the map into a Bundle and sends it through
 * the shared firebaseAnalytics holder. trackEvent wraps the event and block in a remembered
 * TrackEventEffect and launches it from composition.
 */
package analytics.event

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

object EventTracker {
    fun logEvent(event: String, block: ((MutableMap<String, String>) -> Unit)?) {
        // Fails if the app context has not been set yet
        AppContextHolder.appContext

        val metadata = HashMap<String, String>()
        block?.invoke(metadata)

        // These keys are written after the block runs, so caller entries named brand, model or sdk
        // are overwritten.
        metadata["brand"] = Build.BRAND
        metadata["model"] = Build.MODEL
        metadata["sdk"] = Build.VERSION.SDK_INT.toString()

        val bundle = if (metadata.isNotEmpty()) {
            val array = Bundle()
            metadata.forEach { (key, value) -> array.putString(key, value) }
            array
        } else {
            Bundle.EMPTY
        }

        AppContextHolder.firebaseAnalytics.value.logEvent(event, bundle)
    }


    @Composable
    fun trackEvent(
        event: String,
        block: ((MutableMap<String, String>) -> Unit)? = null
    ) {

        // The effect is rebuilt only when block changes. A new event string with the same block
        // keeps the remembered effect.
        val trackEffect = remember(block) { TrackEventEffect(event, block) }

        LaunchedEffect(Unit, trackEffect)
    }
}
