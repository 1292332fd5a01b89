package settings

import android.os.Build

/**
 * The version createAdView reads before it asks for a native ad; nothing tells which version, so it
 * is the platform's (a guess).
 */
object VersionInfo {
    val value: Int = Build.VERSION.SDK_INT
}
