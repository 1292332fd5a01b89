/*
 * Provides Compose screens for usage access, a lookup of the hosting WidgetSizeCoroutine (the
 * imported alias of FragmentActivity), and a tally of per-app foreground time over the last day.
 * getAppUsageTimes walks UsageStatsManager events in order and pairs each resume with the pause
 * that follows it to add time per package. It then credits a still-open resume up to the query
 * end, drops packages that are no longer installed, and sorts by total time, largest first.
 */
package app.usage

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.widget12.RendererRegistry
import androidx.fragment.app.FragmentActivity as WidgetSizeCoroutine
import logging.LogConfig

/**
 * Both screens share one shape: a Scaffold whose bottom bar receives the current context and whose
 * body receives the scaffold padding.
 */
@Composable
fun UsagePermissionContent() {
    val context = LocalContext.current
    Scaffold(
        bottomBar = { UsagePermissionBottomBar(context) },
        content = { padding -> UsagePermissionBody(padding) }
    )
}

@Composable
fun UsageAccessDialog() {
    val context: Context = LocalContext.current
    Scaffold(
        bottomBar = { UsageAccessBottomBar(context) },
        content = { padding -> UsageAccessBody(padding) }
    )
}

/**
 * Walks the chain of ContextWrapper base contexts until it finds a WidgetSizeCoroutine. Reaching a
 * context that is not a wrapper ends the walk, and the function throws IllegalStateException.
 */
fun Context.findFragmentActivity(): WidgetSizeCoroutine {
    var ctx: Context = this
    while (ctx is ContextWrapper) {
        if (ctx is WidgetSizeCoroutine) {
            return ctx
        }
        ctx = ctx.baseContext
    }
    throw IllegalStateException("Permissions should be called in the context of an FragmentActivity")
}

fun getAppUsageTimes(context: Context): List<Pair<String, Long>> {
    val usageStatsManager: UsageStatsManager =
        context.getSystemService("usagestats") as UsageStatsManager
    val result: List<Pair<String, Long>>
    // This one timestamp is both the end of the 24-hour query window and the end time credited to
    // a session still open when the events run out.
    val system_currentTimeMillis: Long = System.currentTimeMillis()
    // Get events for up to last 24 hours
    val usageEvents: UsageEvents = usageStatsManager.queryEvents(
        system_currentTimeMillis - 86400000L,
        system_currentTimeMillis
    )
    val appTimes: HashMap<String, Long> = HashMap<String, Long>()
    var lastEventApp = ""
    var lastEventTime: Long = 0
    val eventsStartTime: Long = System.currentTimeMillis()
    // Starting as if the last event were a pause means that a pause seen before any resume adds no
    // time.
    var lastEventType: Int = UsageEvents.Event.ACTIVITY_PAUSED
    var usage: Long?
    while (usageEvents.hasNextEvent()) {
        val nextEvent: UsageEvents.Event = UsageEvents.Event()
        usageEvents.getNextEvent(nextEvent)
        if (nextEvent.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED) {
            // Time is added only for a pause that directly follows a resume; other event types
            // leave lastEventType unchanged. For example, a resume at 1000 and a pause at 4000 add
            // 3000 ms to the pausing package.
            if (lastEventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                usage = appTimes[nextEvent.getPackageName()]
                if (usage == null) {
                    usage = 0L
                }
                appTimes.put(
                    nextEvent.getPackageName(),
                    (usage as Long) + nextEvent.getTimeStamp() - lastEventTime
                )
            }
            lastEventType = nextEvent.getEventType()
            continue  // go to next event
        }
        if (nextEvent.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
            lastEventType = nextEvent.getEventType()
            lastEventTime = nextEvent.getTimeStamp()
            lastEventApp = nextEvent.getPackageName()
        }
    }
    // Looped through all available events. If the user was last interacting with the app, consider the app used up until the last date in the time range
    val eventsTime: Long = System.currentTimeMillis() - eventsStartTime
    val time: Long
    // If the final event was a resume, that app is credited from its resume time to the window
    // end; a resume 60000 ms before the window end adds 60000.
    if (lastEventType == UsageEvents.Event.ACTIVITY_RESUMED) {
        time = system_currentTimeMillis
        usage = appTimes[lastEventApp]
        if (usage == null) {
            usage = 0L
        }
        appTimes.put(
            lastEventApp,
            (usage as Long) + time - lastEventTime
        )
    }
    // The timing message is logged only when LogConfig.trees is non-empty.
    if (LogConfig.trees.isNotEmpty()) {
        LogConfig.log("events time  = \$" + eventsTime)
    }
    val usages: MutableList<Pair<String, Long>> = mutableListOf()
    for (entry: MutableMap.MutableEntry<String, Long> in appTimes.entries) {
        val usageEntry: Pair<String, Long> = Pair<String, Long>(
            entry.key,
            entry.value
        )
        var packageInfo: PackageInfo? = null
        // A NameNotFoundException leaves packageInfo null, which drops that package from the
        // result.
        try {
            packageInfo =
                RendererRegistry.appContext.packageManager.getPackageInfo(
                    usageEntry.first,
                    0
                )
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // Only keep packages that are still installed
        if (packageInfo != null) {
            usages.add(usageEntry)
        }
    }
    // The comparator returns 1 when the first value is smaller, so larger totals sort first: 5000
    // comes before 3000. Equal totals compare as 0, and because sortedWith is stable they keep
    // their map iteration order.
    result = usages.sortedWith(
        Comparator<Pair<String, Long>> { (_, value1: Long), (_, value: Long) ->
            when {
                value1 < value -> 1
                value1 > value -> -1
                else -> 0
            }
        }
    )
    return result
}
