/*
 * Draws a Glance app widget from a stored launcher widget record. WidgetContent works out the
 * widget id and applies the default locale. It then uses the stored renderer, takes over
 * WidgetManager.pendingWidget, or creates default data, and caches both orientation locations in
 * LocationCache. After that it either shows a resize placeholder or hands off to AlignedContent,
 * which reads those locations back to scale and align the renderer's content. insertWidget and
 * updateWidgetData write through LauncherWidgetRepository and block the calling thread, and any
 * exception inside WidgetContent is shown as text instead of the widget.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget13

import android.content.res.Configuration
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.key
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.LocalSize
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.text.Text
import app.core3.AppScope
import app.core3.DefaultLocaleHolder
import data.LauncherWidgetRepository
import app.widget7.ConfigWidgetDefinition
import app.widget7.WidgetData
import json.JsonConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import locals.LocalAppWidgetId
import locals.LocalWidgetUid
import logging.Logger
import manager.WidgetFlags
import app.widget12.WidgetManager
import mapping.toRendererAndData
import app.launcher.widget.LauncherWidget
import app.launcher.widget.WidgetSize
import app.launcher.LauncherRendererAndData
import app.widget16.LocationCache
import app.widget16.LocationCache.endsWithSessionId
import app.widget16.LocationCache.orientation
import app.launcher.widget.DefaultConfig
import app.widget7.ConfigRendererObj
import app.widget16.ThemeMode as WidgetSizeMode
import ui.applyWidgetStyle
import java.util.UUID

abstract class WidgetRenderer {
    companion object {
        /**
         * Wraps WidgetContent as a composable lambda instance under a fixed key with tracking
         * turned off.
         */
        @JvmField
        val CONTENT_LAMBDA =
            composableLambdaInstance(621717204, false, @Composable { WidgetContent() })

        @Composable
        @JvmStatic
        fun LoadingContent(debug: Boolean) {
            // When WidgetFlags.showLoading is off, this composes nothing at all.
            if (WidgetFlags.showLoading) {
                val context = LocalContext.current
                val glanceId = LocalGlanceId.current
                val appWidgetId = LocalAppWidgetId.current
                val size = LocalSize.current
                val widgetUid = LocalWidgetUid.current
                // Blocks the composing thread until the manager lookup returns, so the resolved id
                // can be shown next to the current Glance id for comparison.
                val resolvedGlanceId = runBlocking {
                    GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId)
                }

                // A 50dp strip at full width, black at 44% alpha, holding two lines of diagnostic
                // text.
                Column(
                    modifier = GlanceModifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(Color.Black.copy(alpha = 0.44f))
                        .applyWidgetStyle(0)
                ) {
                    Text(text = "appWidgetId = $appWidgetId ($resolvedGlanceId / $glanceId) debug = $debug")
                    Text(text = "size = $size uid = $widgetUid package = ${context.packageName}")
                }
            }
        }

        @Composable
        @JvmStatic
        fun WidgetContent() {
            // Any exception in the body becomes the error drawn below instead of breaking
            // composition; an early return@runCatching just renders nothing, with no error.
            val error = runCatching {
                val glanceId = LocalGlanceId.current
                val context = LocalContext.current
                val locale = DefaultLocaleHolder.defaultLocale
                // AppWidgetId gives the id directly; for any other GlanceId type, reflection reads
                // the last declared primitive int field, and -1 stands in when there is none.
                val appWidgetId = if (glanceId is AppWidgetId) {
                    glanceId.appWidgetId
                } else {
                    // other id types: read the last declared int field
                    val field = glanceId.javaClass.declaredFields
                        .lastOrNull { it.type == Int::class.javaPrimitiveType }
                    if (field != null) {
                        field.isAccessible = true
                        field.getInt(glanceId)
                    } else {
                        -1
                    }
                }
                val size = LocalSize.current
                // A zero or negative size renders nothing and is not treated as an error.
                if (size.width <= 0.dp || size.height <= 0.dp) {
                    return@runCatching
                }

                val resources = context.resources
                val configuration = resources.configuration
                // Locale and layout direction are written into the context's shared Resources
                // before any content reads strings or layout direction.
                configuration.setLocale(locale)
                configuration.setLayoutDirection(locale)
                resources.updateConfiguration(configuration, resources.displayMetrics)

                // Fed into key() below, so content built from a taken-over pending renderer starts
                // with fresh composition state.
                var usedPending = false
                // Blocking database lookup; null means no row is stored for this id.
                var launcherWidget: LauncherWidget? = runBlocking {
                    LauncherWidgetRepository.findByAppWidgetId(appWidgetId)
                }
                var widgetData: LauncherRendererAndData? = launcherWidget?.toRendererAndData()
                Logger.d { "launcherWidget = $launcherWidget" }
                Logger.d { "widgetData = $widgetData" }

                // First case: nothing stored but a pending renderer exists; it is cleared right
                // away so no other widget takes it too, then stored under this id with the current
                // size.
                if (widgetData == null && WidgetManager.pendingWidget != null) {
                    // a new widget takes over the pending renderer
                    usedPending = true
                    widgetData = WidgetManager.pendingWidget!!
                    WidgetManager.pendingWidget = null
                    Logger.e { "X6666 use pending widget :$appWidgetId" }
                    insertWidget(widgetData, appWidgetId, WidgetSize.from(size, context))
                } else if (WidgetManager.pendingWidget != null && launcherWidget != null &&
                    launcherWidget.appWidgetId == WidgetManager.pendingWidget?.appWidgetId
                ) {
                    // the stored widget is reconfigured with the pending renderer
                    Logger.e { "X6666 update widget :$appWidgetId" }
                    // Second case: the stored row's id matches the pending one; the pending
                    // renderer replaces the data, the row is updated, and launcherWidget becomes
                    // the returned copy so the size check below sees the updated row.
                    val pending = WidgetManager.pendingWidget!!
                    widgetData = pending
                    launcherWidget = updateWidgetData(launcherWidget, pending)
                    WidgetManager.pendingWidget = null
                } else if (widgetData == null) {
                    Logger.e { "X6666 init widget :$appWidgetId" }
                    // Third case: nothing stored and nothing pending; uses the default definition,
                    // a uid made of the first UUID group (8 hex chars), and V and H locations
                    // loaded from the repository.
                    val newData = LauncherRendererAndData(
                        ConfigWidgetDefinition.defaultInstance,
                        ConfigRendererObj("x"),
                        appWidgetId,
                        UUID.randomUUID().toString().split("-").first(),
                        runBlocking { LauncherWidgetRepository.loadConfig(appWidgetId, WidgetSizeMode.V) },
                        runBlocking { LauncherWidgetRepository.loadConfig(appWidgetId, WidgetSizeMode.H) }
                    )
                    widgetData = newData
                    insertWidget(newData, appWidgetId, WidgetSize.from(size, context))
                }

                // widgetData is non-null here, because each branch above either sets it or found
                // it already set; both orientations are cached for AlignedContent.
                LocationCache.putLocation(appWidgetId, WidgetSizeMode.V, widgetData!!.locationV)
                LocationCache.putLocation(appWidgetId, WidgetSizeMode.H, widgetData!!.locationH)

                // Only widgets found in the repository get the size check; in the first and third
                // cases launcherWidget stays null.
                if (launcherWidget != null) {
                    if (!LocationCache.areSizesSimilar(launcherWidget.lastSize, WidgetSize.from(size, context))) {
                        // size changed: show a placeholder and store the new size
                        AndroidRemoteViews(
                            modifier = GlanceModifier.fillMaxSize(),
                            remoteViews = RemoteViews(context.packageName, 2131562777)
                        )
                        // Saving the new size runs on AppScope so composition does not wait; the
                        // local val is needed because launcherWidget is a captured var and cannot
                        // be smart-cast.
                        AppScope.SHARED_INSTANCE.launch {
                            val widget = launcherWidget ?: return@launch
                            insertWidgetState(widget, size, context, appWidgetId)
                        }
                        // The placeholder is the only content for this pass.
                        return@runCatching
                    }
                }

                Logger.d { "data = $widgetData" }
                // Descendants read this id and uid through the composition locals.
                CompositionLocalProvider(
                    LocalAppWidgetId provides appWidgetId,
                    LocalWidgetUid provides widgetData!!.uid
                ) {
                    // A change in either usedPending or appWidgetId drops any remembered state
                    // below.
                    key(usedPending, appWidgetId) {
                        AlignedContent(widgetData!!)
                    }
                }
            }.exceptionOrNull()

            // The error is drawn as its text, centred on a fully opaque black box filling the
            // widget.
            if (error != null) {
                Logger.e { error.toString() }
                Box(
                    modifier = GlanceModifier
                        .background(Color.Black.copy(alpha = 1f))
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = error.toString())
                }
            }
        }

        @Composable
        @JvmStatic
        fun AlignedContent(dataAndRepr: LauncherRendererAndData) {
            val context = LocalContext.current
            val glanceId = LocalGlanceId.current
            // Same id resolution as in WidgetContent, including the reflection fallback and -1.
            val appWidgetId = if (glanceId is AppWidgetId) {
                glanceId.appWidgetId
            } else {
                // other id types: read the last declared int field
                val field = glanceId.javaClass.declaredFields
                    .lastOrNull { it.type == Int::class.javaPrimitiveType }
                if (field != null) {
                    field.isAccessible = true
                    field.getInt(glanceId)
                } else {
                    -1
                }
            }
            val size = LocalSize.current

            // Portrait maps to V, landscape to H, and any other value falls back to V.
            val sizeMode = when (context.resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> WidgetSizeMode.V
                Configuration.ORIENTATION_LANDSCAPE -> WidgetSizeMode.H
                else -> WidgetSizeMode.V
            }
            // Scale and done flag come from the location for the current orientation, created with
            // the default location if absent.
            val widgetSettings =
                LocationCache.getOrCreateLocation(appWidgetId, sizeMode) { DefaultConfig.defaultLocation }
            val widgetSize =
                if (widgetSettings.done || appWidgetId.endsWithSessionId()) {
                    DpSize(size.width * widgetSettings.scale, size.height * widgetSettings.scale)
                } else {
                    size
                }
            // Alignment is read through LocationCache's own orientation extension on the context,
            // as a separate lookup from widgetSettings.
            val widgetLocation =
                LocationCache.getLocation(appWidgetId, context.orientation)

            // Binary form of the flag sum, used only for the log line.
            val alignStr = Integer.toBinaryString(
                widgetLocation.hAlign + widgetLocation.vAlign
            )
            Logger.e { "align = $alignStr" }

            // vertical: 8 bottom, 16 center, 32 top; horizontal: 1 end, 2 center, 4 start
            val alignType = when (widgetLocation.vAlign + widgetLocation.hAlign) {
                9 -> Alignment.BottomEnd
                10 -> Alignment.BottomCenter
                12 -> Alignment.BottomStart
                20 -> Alignment.CenterStart
                36 -> Alignment.TopStart
                17 -> Alignment.CenterEnd
                18 -> Alignment.Center
                33 -> Alignment.TopEnd
                34 -> Alignment.TopCenter
                else -> Alignment.Center
            }

            Box(
                modifier = GlanceModifier.fillMaxSize(),
                contentAlignment = alignType
            ) {
                // The renderer draws at the possibly scaled size, placed inside the full-size box
                // by alignType.
                dataAndRepr.Content(appWidgetId, widgetSize, context)
            }
        }

        @JvmStatic
        fun insertWidget(repr: LauncherRendererAndData, appWidgetId: Int, size: WidgetSize) {
            Logger.e { "insertDBAtFirst rendererAndData = $repr appWidgetId = $appWidgetId" }
            val renderer = repr.renderer
            runBlocking {
                LauncherWidgetRepository.insertAtFirst(appWidgetId, renderer, repr, size)
            }
        }

        @JvmStatic
        fun updateWidgetData(widget: LauncherWidget, repr: LauncherRendererAndData): LauncherWidget {
            val currentTimeMillis = System.currentTimeMillis()
            val updatedWidget = widget.copy(
                rendererId = repr.renderer.configId,
                data = repr.renderer.encodeData(repr.data),
                updateTime = currentTimeMillis
            )

            runBlocking(Dispatchers.IO) {
                LauncherWidgetRepository.update(updatedWidget)
            }
            // Verbose log of the stored row, serialized with the shared JSON configuration.
            Logger.v {
                "update success\n ${JsonConfig.json.encodeToString(LauncherWidget.serializer(), updatedWidget)}"
            }

            return updatedWidget
        }
    }
}
