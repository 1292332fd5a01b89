/*
 * Shows a screen of facts about the running app: first install time, whole days since install,
 * target SDK, version name and code, and a live clock. showScaffold lays these rows out in a
 * column inside a scaffold whose top bar collapses as the content scrolls. Each row reads package
 * data from the PackageManager on every composition. All time text shares one SimpleDateFormat
 * fixed to the America/Los_Angeles zone, and the clock row keeps its string in remembered state
 * that runClockTicker rewrites each second.
 */
package app.info

import android.content.pm.ApplicationInfo
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.LocalNavController
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.TimeZone

/** Composables that show install, version and time details of the app. */
abstract class AppInfo {
    companion object {
        /**
         * Uses "yyyy-MM-dd HH:mm:ss" pattern in America/Los_Angeles timezone.
         */
        val dateFormat: SimpleDateFormat = run pattern@{
            // No locale is passed, so the device's default locale applies. The zone set next makes
            // every formatted time Los Angeles wall-clock time, whatever the device's zone.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            format.timeZone = TimeZone.getTimeZone("America/Los_Angeles")
            return@pattern format
        }

        /**
         * Shows the current time and starts a coroutine that refreshes it every second.
         */
        @Composable
        fun showCurrentTime() {
            // remember keeps the state across recompositions. The initial value shows the time at
            // once instead of waiting one second for the first tick.
            val timeState = remember { mutableStateOf(dateFormat.format(Date())) }

            // Start coroutine to update time
            LaunchedEffect(true) {
                // The constant key starts the ticker once when this composable enters composition
                // and cancels it when it leaves. Recomposition does not restart it.
                runClockTicker(timeState)
            }

            Text("current time = " + timeState.value, modifier = Modifier.padding(horizontal = 16.dp))
        }

        /**
         * Scaffold whose top bar reacts to the scrolling of its content.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun showScaffold() {
            // The lambda is remembered so the scroll behavior gets the same canScroll instance on
            // each recomposition. It always allows the bar to collapse.
            val canScroll = remember { { true } }
            // With exitUntilCollapsed, scrolling the content up shrinks the bar to its collapsed
            // height. The bar expands again only once the content is scrolled back to the top.
            val scrollBehavior = androidx.compose.material3.TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState(), canScroll)
            val navController = LocalNavController.current
            // Setup the app scaffold
            Scaffold(
                modifier = Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
                topBar = { InfoTopBar(scrollBehavior, navController) },
                containerColor = androidx.compose.ui.graphics.Color.Black,
                contentColor = androidx.compose.ui.graphics.Color.Green,
            ) { innerPadding ->
                Column(Modifier.padding(innerPadding)) {
                    // The rows appear top to bottom in this call order, with the live clock last.
                    showInstallTime()
                    showInstallDays()
                    showTargetSdk()
                    showVersionName()
                    showCurrentTime()
                }
            }
        }

        /**
         * Retrieves and displays the app's installation timestamp.
         * Formats the time in America/Los_Angeles timezone.
         */
        @Composable
        fun showInstallTime() {
            val context = LocalContext.current
            val pm = context.packageManager
            // Flags 0 asks only for the basic PackageInfo fields, which include firstInstallTime.
            val pi = pm.getPackageInfo(context.packageName, 0)
            Text("install time = " + dateFormat.format(Date(pi.firstInstallTime)), modifier = Modifier.padding(horizontal = 16.dp))
        }

        /**
         * Counts the calendar days since installation in the America/Los_Angeles timezone.
         */
        @Composable
        fun showInstallDays() {
            val context = LocalContext.current
            val todayNow = ZoneId.of("America/Los_Angeles")
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)
            // Converting both instants to the same zone before taking their dates makes this a
            // count of calendar days, not 24-hour periods. For example, installing at 23:30 and
            // viewing at 00:10 the next day gives 1.
            val installTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(pi.firstInstallTime), todayNow)
            val currentTime = LocalDateTime.now(todayNow)
            val interval = ChronoUnit.DAYS.between(installTime.toLocalDate(), currentTime.toLocalDate())
            Text("install days = $interval", modifier = Modifier.padding(horizontal = 16.dp))
        }

        /**
         * Retrieves and displays the app's target SDK version.
         */
        @Composable
        fun showTargetSdk() {
            val context = LocalContext.current
            val packageManager = context.packageManager
            val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
                context.packageName,
                0
            )
            Text("target version = ${applicationInfo.targetSdkVersion}", modifier = Modifier.padding(horizontal = 16.dp))
        }

        /**
         * Retrieves and displays the app's versionName and versionCode.
         */
        @Composable
        fun showVersionName() {
            val context = LocalContext.current
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)
            // If versionName is null, string concatenation prints "null".
            Text("version name = " + pi.versionName + " (" + pi.versionCode + ")", modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}
