/*
 * Briefly forces the app locale to the device's first system locale, waits one second, then clears
 * the override so the app follows the system locales again.
 */
package app.license

import android.app.LocaleManager
import android.content.res.Resources
import android.os.Build
import androidx.core.os.LocaleListCompat
import analytics.event.AppContextHolder
import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.delay

internal class SystemLocaleSyncCoroutine {
    suspend fun sync() {
        val context = AppContextHolder.appContext
        val systemLocale = if (Build.VERSION.SDK_INT >= 33)
            context.getSystemService(LocaleManager::class.java)
        else null
        // On API 33 and above the LocaleManager's system locales are read; older devices use the
        // system Resources configuration, whose first entry must be non-null or !! throws.
        val locale =
            if (Build.VERSION.SDK_INT >= 33 && systemLocale != null) systemLocale.systemLocales[0]
            else Resources.getSystem().configuration.locales[0]!!

        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale))
        delay(1000L)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }
}
