package app.intent

import analytics.event.AppContextHolder
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.garrerex.MainActivity
import android.provider.AlarmClock
import android.provider.Settings

/** Intents that the widgets start when tapped. */
object LaunchIntents {

    /** The app's own start, as the launcher's icon opens it. */
    @JvmStatic
    fun openApp(): Intent = Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(AppContextHolder.application.packageName)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** The main screen's editor of widget [appWidgetId] ("widget.edit", the id as the data's host). */
    @JvmStatic
    fun getEditIntent(context: Context, appWidgetId: Int): Intent = Intent(context, MainActivity::class.java)
        .setAction("widget.edit")
        .setData(Uri.parse("widget://$appWidgetId"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** The main screen's configure screen of widget [appWidgetId] ("widget.config"). */
    @JvmStatic
    fun getConfigIntent(context: Context, appWidgetId: Int): Intent = Intent(context, MainActivity::class.java)
        .setAction("widget.config")
        .setData(Uri.parse("widget://$appWidgetId"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** What a device-info item opens unless it is a storage one: the app. */
    @JvmStatic
    fun rememberDefault(): Intent = openApp()

    /** What a storage item opens: the system's storage settings. */
    @JvmField
    val storageSettings: Intent = Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** What the world-clock card opens (app/clock/worldclock WorldClockCardContent): the system's clock app, at its alarms (a guess). */
    @JvmStatic
    fun getClockAppIntent(): Intent = Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
