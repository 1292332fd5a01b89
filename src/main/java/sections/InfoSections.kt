package sections

import android.os.Build
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * The sections of the device-info page of ContentLambda kind 23, in their pre-compiled calling form, each one line of
 * what the device reports (which facts each showed is a guess): the app, the system, the device, the screen, the locale.
 */
object InfoSections {
    @JvmStatic
    fun intro(composer: Composer, changed: Int) = line(composer) {
        val context = LocalContext.current
        "app = ${context.packageName} ${context.packageManager.getPackageInfo(context.packageName, 0).versionName}"
    }

    @JvmStatic
    fun overview(composer: Composer, changed: Int) = line(composer) { "android = ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})" }

    @JvmStatic
    fun details(composer: Composer, changed: Int) = line(composer) { "device = ${Build.MANUFACTURER} ${Build.MODEL}" }

    @JvmStatic
    fun extras(composer: Composer, changed: Int) = line(composer) {
        val configuration = LocalConfiguration.current
        "screen = ${configuration.screenWidthDp} x ${configuration.screenHeightDp} dp"
    }

    @JvmStatic
    fun footer(composer: Composer, changed: Int) = line(composer) { "locale = ${LocalConfiguration.current.locales[0]}" }

    private fun line(composer: Composer, text: @Composable () -> String) =
        (@Composable { Text(text(), Modifier.padding(16.dp, 6.dp)) } as (Composer, Int) -> Unit)(composer, 0)
}
