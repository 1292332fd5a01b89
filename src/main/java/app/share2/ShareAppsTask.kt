/*
 * Lists which of the share helper's target packages can receive a JPEG send intent. It keeps them
 * in their original order, stops at 100, and stores the list in the given state.
 */
package app.share2

import android.content.Intent
import android.content.pm.PackageManager
import app.share.ShareHelper
import analytics.event.AppContextHolder
import androidx.compose.runtime.MutableState

private suspend  fun shareAppsTask(state: MutableState<List<String>?>){
    val intent = Intent(Intent.ACTION_SEND).apply {type = "image/jpeg"}
    val list = ShareHelper.TARGET_PACKAGES.toList()
    val destination = mutableListOf<String>()
    for (ref in list) {
        if (AppContextHolder.application.packageManager.queryIntentActivities(
            Intent(intent).setPackage(ref),
            PackageManager.MATCH_DEFAULT_ONLY
        ).isEmpty()) { continue }
        destination.add(ref)
        if (destination.size >= 100) {break}
    }
    state.value = destination
}
