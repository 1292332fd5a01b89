/*
 * Runs a suspending block for a broadcast receiver on its own supervisor-backed scope. Except on
 * one device brand at API 31 and up, it calls goAsync() so the broadcast stays open while the
 * block runs. When the block ends, failures other than cancellation are dropped and the scope is
 * cancelled. The pending result is then finished only if reflection on its mFinished flag does not
 * show it as already finished.
 */
package androidx.glance.appwidget

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.option.Failure
import app.option.Success
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import logging.LogConfig

@SuppressLint("DiscouragedPrivateApi")
fun BroadcastReceiver.goAsync2(
    coroutineContext: CoroutineContext = Dispatchers.Default,
    block: suspend CoroutineScope.() -> Unit
) {
    // SupervisorJob keeps one failing child from cancelling the whole scope, so the scope is
    // cancelled by hand once the block ends.
    val coroutineScope = CoroutineScope(SupervisorJob() + coroutineContext)
    var pendingResult: BroadcastReceiver.PendingResult? = null
    // goAsync() is not used on vivo devices running API 31 or later
    if (Build.BRAND.lowercase(Locale.ROOT) != "vivo" ||
        Build.VERSION.SDK_INT < 31
    ) {
        // When this stays null, the finishing step in the finally block returns at once.
        pendingResult = goAsync()
    }
    coroutineScope.launch {
        try {
            try {
                block()
            } catch (t0: CancellationException) {
                // Cancellation tears down the scope and is rethrown, and the finally block still
                // runs the finishing step.
                coroutineScope.cancel()
                throw t0
            } catch (throwable: Throwable) {
                // Failures of the block other than cancellation are ignored
            }
            coroutineScope.cancel()
        } finally {
            try {
                if (pendingResult == null) return@launch
                val loadResult = try {
                    // Reads the flag by reflection, which is why the lint warning is suppressed.
                    // Any failure is reported to Crashlytics and wrapped in Failure.
                    val declaredField = BroadcastReceiver.PendingResult::class.java.getDeclaredField(/* name = */ "mFinished")
                    declaredField.isAccessible = true

                    val mFinished = declaredField.get(pendingResult) as Boolean
                    LogConfig.d("isFinished_x = $mFinished")
                    Success(mFinished)
                } catch (throwable: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    Failure(throwable)
                }
                when (loadResult) {
                    is Failure -> {
                        LogConfig.d("isFinished = ${(loadResult.error as Throwable).stackTraceToString()}")
                    }
                    else -> {
                    }
                }
                // A flag that could not be read counts as not finished, so finish() is still
                // attempted.
                val isFinished = when (loadResult) {
                    is Success -> {
                        loadResult.value
                    }
                    is Failure -> {
                        false
                    }
                }
                LogConfig.d("isFinished = $isFinished")
                // Skipping an already finished result avoids a second finish(), which the platform
                // rejects with an exception.
                if (!isFinished) {
                    pendingResult?.finish()
                }
            } catch (t0: java.lang.Exception) {
            }
        }
    }
}
