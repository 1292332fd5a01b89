package androidx.glance.appwidget

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.os.Build
import app.coroutine.CoroutineDispatchers
import app.coroutine.CoroutineScope
import app.coroutine.close
import app.coroutine.createScope
import app.coroutine.defaultContext
import app.coroutine.launchIn
import app.option.Failure
import app.option.Success
import com.google.android.gms.internal.measurement.J1_2
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import logging.LogConfig

@SuppressLint("DiscouragedPrivateApi")
fun BroadcastReceiver.goAsync2(
    coroutineContext: CoroutineContext = CoroutineDispatchers.Default,
    block: suspend CoroutineScope.() -> Unit
) {
    val coroutineScope = createScope(
        ViewModelHolder
            .combine(
                dispatcher = defaultContext(),
                context = coroutineContext
            )
    )
    // This stays null on vivo at API 31 or later, and the finally block then returns without
    // finishing anything.
    var pendingResult: BroadcastReceiver.PendingResult? = null
    // goAsync() is not used on vivo devices running API 31 or later
    if (Build.BRAND.lowercase(Locale.ROOT) != "vivo" ||
        Build.VERSION.SDK_INT < 31
    ) {
        pendingResult = goAsync()
    }
    coroutineScope.launchIn {
        try {
            try {
                block()
            } catch (t0: CancellationException) {
                coroutineScope.close()
                throw t0
            } catch (throwable: Throwable) {
                // Failures of the block other than cancellation are ignored
            }
            coroutineScope.close()
        } finally {
            try {
                if (pendingResult == null) return@launchIn
                val loadResult = try {
                    // Reads the private finished flag by reflection. If the read fails, the result
                    // counts as not finished, so finish() is still attempted.
                    val declaredField = BroadcastReceiver.PendingResult::class.java.getDeclaredField(/* name = */ "mFinished")
                    declaredField.isAccessible = true

                    val mFinished = declaredField.get(pendingResult) as Boolean
                    LogConfig.d("isFinished_x = $mFinished")
                    Success(mFinished)
                } catch (throwable: Throwable) {
                    J1_2.b0(throwable)
                    Failure(throwable)
                }
                when (loadResult) {
                    is Failure -> {
                        LogConfig.d("isFinished = ${loadResult.throwable.stackTraceToString()}")
                    }
                    else -> {
                    }
                }
                val isFinished = when (loadResult) {
                    is Success -> {
                        loadResult.value
                    }
                    is Failure -> {
                        false
                    }
                }
                LogConfig.d("isFinished = $isFinished")
                // Finishes only a result that is not already finished. Any Exception thrown from
                // here is swallowed by the catch below.
                if (!isFinished) {
                    pendingResult?.finish()
                }
            } catch (t0: java.lang.Exception) {
            }
        }
    }
}
