package app.editor

import android.net.Uri
import kotlinx.coroutines.CancellableContinuation

/**
 * Where ActivityLaunchJob parks its wait for the photo picker: [pending] is the waiting call, which the picker's result
 * resumes (one pick at a time). Written from its caller.
 */
internal class WidgetViewUpdateCoroutine {
    var pending: CancellableContinuation<List<Uri>>? = null
}
