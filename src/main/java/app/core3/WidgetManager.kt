/*
 * Renders widgets to bitmaps through renderers from RendererRegistry, holds the lazily created
 * AppHolder, and starts or stops DaemonService based on the active widget count from
 * PlayerWidgetHelper. captureRenderer turns a CaptureData into a capture request for renderWidget.
 * renderWidget runs CaptureViewJob on the main dispatcher and turns any error other than
 * cancellation into a Failure.
 */
package app.core3

import android.app.ActivityManager
import app.editor2.PlayerWidgetHelper
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.widget12.RendererRegistry
import app.widget12.WidgetProviders
import com.google.android.gms.internal.play_billing.ServiceStartChecks
import com.garrerex.app.DaemonService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.concurrent.CancellationException
import logging.Logger

class WidgetManager {

    /* ========= Public API ========= */

    suspend fun captureRenderer(
        context: Context,
        data: CaptureData,
    ): Bitmap? {
        // The stored width and height are taken as dp values.
        val cell = data.size.let { DpSize(it.width.dp, it.height.dp) }
        val result = sharedInstance.renderWidget(
            context = context,
            request = WidgetBitmapCaptureRequest(
                rendererId = data.rendererId,
                data = data.data,
                size = cell,
                tempAppWidgetId = data.appWidgetId,
                widgetKey = data.widgetKey,
            ),
        )
        // A Failure's message and cause are dropped, so callers only see null.
        return when (result) {
            is Success -> result.bitmap
            is Failure -> null
        }
    }

    /**
     * Render the requested widget to a bitmap.
     */
    suspend fun renderWidget(
        context: Context,
        request: WidgetBitmapCaptureRequest,
    ): CaptureResult {
        // An unknown renderer id yields a Failure without throwing.
        val renderer = RendererRegistry.getRenderer(request.rendererId)
            ?: return Failure(
                "Renderer not found: ${request.rendererId}",
                null
            )

        return try {
            withContext(Dispatchers.Main) {
                (CaptureViewJob(request, renderer, context, null) as suspend CoroutineScope.() -> CaptureResult).invoke(this)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels instead of reporting a
            // Failure.
            throw e
        } catch (t: Throwable) {
            Failure("Unable to capture renderer ${request.rendererId}", t)
        }
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    fun getSecureStore(context: Context): AppHolder {
        // The holder is checked once without the lock and again inside it, so concurrent first
        // calls on this instance create a single AppHolder, built from the application context.
        return AppHolder.instance ?: kotlin.synchronized(this) {
            AppHolder.instance ?: AppHolder(context.applicationContext).also<AppHolder> { AppHolder.instance = it }
        }
    }

    /* ========= Foreground daemon ========= */

    @Synchronized
    fun startDaemon(context: Context) {
        // Below Android P (API 28) the daemon is never started.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        if (isDaemonServiceRunning(context)) {
            Logger.d("DaemonService not started, isDaemonServiceRunning")
            return
        }

        // runBlocking blocks the calling thread until the count finishes, while this method's lock
        // is held.
        val installed = runBlocking {
            PlayerWidgetHelper.countActiveWidgets(context, WidgetProviders.PROVIDERS)
        }
        if (installed < 1) {
            Logger.d("DaemonService not started, getInstalledCount < 1")
            return
        }
        val intent = Intent(context, DaemonService::class.java)
        // The start is tried only when ServiceStartChecks allows a foreground start, and any
        // exception it throws is swallowed.
        runCatching {
            if (ServiceStartChecks.canStartForeground(context)) context.startForegroundService(intent)
        }
    }

    suspend fun stopDaemonIfIdle(context: Context) {
        // The service stops only when it is running and no active widget remains.
        if (!isDaemonServiceRunning(context)) return
        val count = PlayerWidgetHelper.countActiveWidgets(context, WidgetProviders.PROVIDERS)
        if (count < 1) {
            context.stopService(Intent(context, DaemonService::class.java))
        }
    }

    /* ========= Singleton ========= */
    companion object {
        /**
         * INSTANCE and sharedInstance are two separate objects, and captureRenderer always renders
         * through sharedInstance.
         */
        val INSTANCE = WidgetManager()
        val sharedInstance = WidgetManager()

        /* Service check */
        @JvmStatic
        fun isDaemonServiceRunning(context: Context): Boolean {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Int.MAX_VALUE asks for every running service, and a null list counts as not running.
            return am.getRunningServices(Int.MAX_VALUE)?.any {
                DaemonService::class.java.name == it.service.className
            } ?: false
        }
    }
}
