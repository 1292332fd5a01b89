package app.launcher.widget

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * The package of the launcher that answers the home intent now, or null when none is found. A
 * widget's row belongs to this launcher unless it names another.
 */
fun defaultLauncherPackage(context: Context): String? =
    context.packageManager.resolveActivity(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
        PackageManager.MATCH_DEFAULT_ONLY
    )?.activityInfo?.packageName
