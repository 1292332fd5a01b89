package app.share2

import analytics.event.EventTracker
import android.content.Context
import android.graphics.Bitmap
import app.share.ShareHelper
import app.toast.ToastHelper

// Moved out of ShareActions.kt (which is not yet in the build) unchanged but for the marked lines.
suspend fun shareBitmap(context: Context, bitmap: Bitmap, tags: Set<String?>, target: String?) {
    // A non-empty target gets its own event name with dots turned to underscores, e.g. "a.b" gives
    // "w_share_to_a_b"; a null or empty target logs "w_share".
    if (target != null && target.length != 0) {
        EventTracker.logEvent("w_share_to_".plus(target.replace(".", "_")), null)
    } else {
        EventTracker.logEvent("w_share", null)
    }
    // ShareHelper takes a set of non-null tags
    ShareHelper.shareImage(context, bitmap, tags.filterNotNull().toSet(), target)
    // The toast is shown only after shareImage returns without throwing.
    val handler = ToastHelper.handler
    ToastHelper.show(context.getString(2131820953))
}
