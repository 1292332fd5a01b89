package app.shared

import android.os.Build
import java.util.Locale

/**
 * Identifies the current execution environment as Robolectric: FINGERPRINT equals
 * "robolectric" (ignoring case).
 */
abstract class TestEnvironment {
    companion object {
        /** Non-null only when running under Robolectric. */
        @JvmField
        val environment: RobolectricEnvironment? = run {
            // A null fingerprint gives no environment.
            val fingerprint = Build.FINGERPRINT
            if (fingerprint != null) {
                // Locale.ROOT keeps lowercasing independent of the device locale.
                val lower = fingerprint.lowercase(Locale.ROOT)
                if (lower == "robolectric") RobolectricEnvironment() else null
            } else null
        }
    }
}
