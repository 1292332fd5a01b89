package app.intent

import analytics.event.AppContextHolder
import android.content.Intent

/** Intents that the widgets start when tapped. */
object LaunchIntents {

    /** The app's own start, as the launcher's icon opens it. */
    @JvmStatic
    fun openApp(): Intent = Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(AppContextHolder.application.packageName)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
