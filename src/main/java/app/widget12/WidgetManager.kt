/*
 * Holds app-wide widget state and entry points: reading widget ids from intents, caching stored
 * widget rows in widgetStates, launching update and refresh jobs, and the pin-to-home-screen flow.
 * requestPinWidget builds a preview, swaps the single receiver kept in pinReceiver, asks the
 * system to pin, and records pendingWidget for getRenderState. WidgetCleanupJob calls each entry
 * of listeners after a widget is deleted.
 */
package app.widget12

import analytics.event.AppContextHolder
import analytics.event.EventTracker
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.lifecycle.MutableLiveData
import app.core3.AppScope
import app.core3.GlanceDeleteHandler
import app.core3.WidgetCapturer
import app.launcher.LauncherRendererAndData
import app.launcher.widget.DefaultConfig
import app.launcher.widget.LoadItemTask
import app.launcher.widget.LauncherWidget as WidgetItem
import app.widget7.WidgetContentDefinition as WidgetCategory
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.Serializable
import kotlin.coroutines.coroutineContext
import mapping.toRendererAndData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object WidgetManager {
    @Volatile
    @JvmField
    var pendingRequest: kotlinx.coroutines.Job? = null

    @Volatile
    @JvmField
    var pendingWidget: LauncherRendererAndData? = null

    @JvmField
    var pinRequested: Boolean = false

    /**
     * requestPinWidget unregisters the receiver held here before storing a new one, so the field
     * refers to at most one receiver.
     */
    @JvmField
    var pinReceiver: CreateWidgetReceiver? = null

    /** Whether widgets may be pinned to the home launcher: the preference's fineTune, else the launcher's answer (ScopeCollector sets it). */
    @JvmField
    var isAppInstalled: Boolean = false

    @JvmField
    val glanceWidgetManager: Lazy<GlanceAppWidgetManager> = lazy { GlanceAppWidgetManager(AppContextHolder.application) }

    /**
     * Replaced as a whole by getAllWidgetValues; until then it has no value, which getWidgetCount
     * reports as 0.
     */
    @JvmField
    val widgetStates = MutableLiveData<Map<Int, WidgetItem>>()

    @JvmField
    val appWidgetManager: Lazy<AppWidgetManager> = lazy { AppWidgetManager.getInstance(AppContextHolder.application) }

    @JvmField
    val listeners = ArrayList<GlanceDeleteHandler>()

    /**
     * Returns 0 whenever no id is found: a configure intent without extras or without the extra,
     * an unknown action, or a custom action with no data host. For example, action widget.edit
     * with host 42 yields 42.
     */
    @JvmStatic
    fun getAppWidgetId(intent: Intent): Int {
        if (intent.action == "android.appwidget.action.APPWIDGET_CONFIGURE") {
            val extras = intent.extras
            if (extras != null) {
                return extras.getInt("appWidgetId", 0)
            }
        } else if (intent.action == "widget.config"
            || intent.action == "widget.edit"
            || intent.action == "widget.cap"
        ) {
            // These intents carry the widget id as the host of their data URI
            val host = intent.data?.host
            if (host != null) {
                // toInt throws NumberFormatException for a host that is not a decimal int, and
                // nothing here catches it.
                return host.toInt()
            }
        }
        return 0
    }

    @JvmStatic
    fun getAppWidgetManager(): AppWidgetManager = appWidgetManager.value

    @JvmStatic
    fun getWidgetCount(): Int = widgetStates.value?.size ?: 0

    @JvmStatic
    suspend fun fetchWidgetState(appWidgetId: Int): WidgetItem? =
        withContext(
            Dispatchers.IO,
            LoadItemTask(appWidgetId, null) as suspend CoroutineScope.() -> WidgetItem?
        )

    /**
     * Though declared suspend, this only launches the job in AppScope.SHARED_INSTANCE and returns
     * at once, so cancelling the caller does not cancel the job. The treeCount check skips
     * building the log message when no tree is planted.
     */
    @JvmStatic
    suspend fun updateWidget(
        appWidgetId: Int,
        forceUpdate: Boolean,
        delayMs: Long
    ) {
        if (Timber.treeCount != 0) {
            Timber.d("widgetForeUpdate appWidgetId = $appWidgetId")
        }
        AppScope.SHARED_INSTANCE.launch {
            WidgetSizeUpdater(appWidgetId, forceUpdate, delayMs).update()
        }
    }

    @JvmStatic
    suspend fun renderWidget(
        rendererAndData: LauncherRendererAndData,
        forceUpdate: Boolean,
        delayMs: Long
    ) {
        if (Timber.treeCount != 0) {
            Timber.d("widgetForeUpdate  rendererAndData = $rendererAndData")
        }
        AppScope.SHARED_INSTANCE.launch {
            WidgetRefreshJob(rendererAndData, forceUpdate, delayMs).refresh()
        }
    }

    @JvmStatic
    suspend fun updateWidgetDefault(appWidgetId: Int) =
        updateWidget(appWidgetId, false, 300L)

    suspend fun requestPinWidget(
        context: Context,
        builder: WidgetData,
        widgetInfo: WidgetKind,
        widgetContent: WidgetContentDefinition,
        widgetTypeName: String,
        snapshotResult: () -> Unit
    ) {
        EventTracker.logEvent("create_widget", RendererLogger(widgetContent))

        val componentName = ComponentName(context, widgetInfo.providerClass)
        // The callback PendingIntent exists only when the launcher reports pin support; otherwise
        // null is passed and no success broadcast comes. Its intent is limited to this package and
        // carries the action the receiver below filters on.
        val pinIntent = if (getAppWidgetManager().isRequestPinAppWidgetSupported) {
            PendingIntent.getBroadcast(
                context, 0,
                Intent("action_broadcast_widget").setPackage(context.packageName),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else null

        val previewViews = withContext(
            Dispatchers.Default,
            RemoteViewsBuilder(widgetContent, context, builder, widgetTypeName)
                as suspend CoroutineScope.() -> RemoteViews
        )

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so failures are swallowed and the field is cleared either way.
        runCatching {
            pinReceiver?.let(context::unregisterReceiver)
        }
        pinReceiver = null

        val newReceiver = CreateWidgetReceiver(context, snapshotResult, widgetContent)
        pinReceiver = newReceiver

        // Registered before the pin request so the success broadcast cannot arrive unheard;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        ContextCompat.registerReceiver(
            context,
            newReceiver,
            IntentFilter("action_broadcast_widget"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        val extras = Bundle().apply {
            putParcelable(AppWidgetManager.EXTRA_APPWIDGET_PREVIEW, previewViews)
        }

        // If the coroutine was cancelled while the preview was built, the new receiver is removed
        // again and pendingWidget keeps its old value.
        if (!coroutineContext.isActive) {
            runCatching { context.unregisterReceiver(newReceiver) }
            pinReceiver = null
            return
        }
        // A failed request is sent to Crashlytics and not rethrown, so pendingWidget below is
        // still set.
        runCatching {
            getAppWidgetManager().requestPinAppWidget(componentName, extras, pinIntent)
        }.onFailure { e -> FirebaseCrashlytics.getInstance().recordException(e) }

        pendingWidget = LauncherRendererAndData(
            widgetContent, builder, -2, widgetTypeName,
            DefaultConfig.defaultLocation,
            DefaultConfig.defaultLocation
        )
    }

    /**
     * LiveData.setValue must run on the main thread, and withContext resumes on the caller's
     * dispatcher, so this must be called from main. The result is an empty list when widgetStates
     * holds no value.
     */
    suspend fun getAllWidgetValues(): List<WidgetItem> {
        val states = withContext(
            Dispatchers.IO,
            { audioIdMapper() }
        )
        widgetStates.value = states
        return widgetStates.value?.values?.toList().orEmpty()
    }

    /**
     * Ids whose GlanceId lookup throws or yields null are skipped; for ids 3 and 7 where 7 fails,
     * the list holds one GlanceId. The ArrayList is returned typed as Serializable.
     */
    suspend fun getGlanceIds(category: WidgetCategory): Serializable {
        val appWidgetIds = withContext(
            Dispatchers.Default,
            { collectAudioIds(category) }
        )
        val glanceIds = ArrayList<GlanceId>()
        for (number in appWidgetIds) {
            val appWidgetId = number.toInt()
            val glanceId = runCatching {
                glanceWidgetManager.value.getGlanceIdBy(appWidgetId)
            }.getOrNull()
            if (glanceId != null) {
                glanceIds.add(glanceId)
            }
        }
        return glanceIds
    }

    suspend fun getWidgetInfo(appWidgetId: Int): Any? {
        val item = fetchWidgetState(appWidgetId)
        if (item != null) {
            return item.toRendererAndData()
        }
        return null
    }

    @Synchronized
    fun getRenderState(): LauncherRendererAndData? = pendingWidget

    /**
     * launch does not wait, so WidgetCapturer.capture runs while the update job may still be in
     * progress.
     */
    suspend fun updateWidgetContent(
        appWidgetId: Int,
        widgetTypeName: String,
        widgetContent: WidgetContentDefinition,
        builder: WidgetData
    ) {
        AppScope.SHARED_INSTANCE.launch(
            block = ProcessWidgetUpdate(appWidgetId, builder, widgetContent, widgetTypeName)
        )
        WidgetCapturer.capture()
    }

    /** Stores [renderer] drawing [data] as widget [appWidgetId]'s row, then draws the widget again. */
    suspend fun processWidgetUpdate(appWidgetId: Int, widgetTypeName: String, renderer: WidgetContentDefinition, data: WidgetData) =
        WidgetUpdateJob(appWidgetId, data, renderer, widgetTypeName).update()

    /** Draws every placed widget of the app again. */
    suspend fun refreshAll() = safeLoadResult()
}
