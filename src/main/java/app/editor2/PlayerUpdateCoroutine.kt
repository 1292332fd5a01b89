/*
 * Walks every BaseWidget in RendererRegistry and pairs it with the Glance ids of the app widgets
 * from audioIdMapper whose rendererId matches its configId. It then asks WidgetManager to redraw
 * the widgets that pass the filter. The filter reads, and can create, per-widget preview cache
 * state through PlayerContextCompare. After all updates are issued, a summary of media sessions is
 * logged, built only when log trees exist.
 */
package app.editor2

import android.media.session.PlaybackState
import androidx.glance.GlanceId
import androidx.glance.appwidget.AppWidgetId
import app.loading.MutedRenderer
import app.loading.PausedRenderer
import app.media.widget.WidgetMediaRegistry
import app.option.Failure
import app.option.Success
import app.widget.base.BaseWidget
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import kotlinx.coroutines.CoroutineScope
import logging.LogConfig
import app.widget12.audioIdMapper
import androidx.glance.appwidget.GlanceAppWidgetManager

/**
 * Refreshes the widgets of every registered [BaseWidget] whose player state differs from the
 * last rendered one, then logs the known media sessions.
 */
class PlayerUpdateCoroutine : suspend (CoroutineScope) -> Unit {
    /**
     * Muted and paused renderers always get their widgets updated; other renderers only for
     * widgets where [PlayerContextCompare.isSameAsLast] reports a change.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        RendererRegistry
            .renderersByIdx.values
            .filterIsInstance<BaseWidget>()
            .map { renderer -> renderer to audioIdMapper().values.filter { it.rendererId == renderer.configId }.map { GlanceAppWidgetManager(RendererRegistry.appContext).getGlanceIdBy(it.appWidgetId) } }
            .forEach { (renderer, glanceIds) ->

                val updatedIds = glanceIds.filter { glanceId ->
                    val isInternalUpdate = renderer is MutedRenderer || renderer is PausedRenderer

                    // The || short-circuits, so isSameAsLast, which puts a PlayerContext into the
                    // widget's cache when none exists, runs only for renderers that are neither
                    // muted nor paused.
                    isInternalUpdate ||
                        PlayerContextCompare
                            .isSameAsLast(glanceId.appWidgetIdCompat(), renderer)
                            .not()
                }

                updatedIds.forEach {
                    // The update call takes a plain int, and a GlanceId that has no readable int
                    // field arrives here as -1.
                    val appWidgetId = it.appWidgetIdCompat()
                    WidgetManager.updateWidgetDefault(appWidgetId)
                }
            }

        // Logs every known media session.
        val logger = LogConfig.logger
        if (LogConfig.trees.isNotEmpty()) {
            // An empty registry makes reduce throw, and any error raised while reading the
            // sessions is caught as well; both cases end as Failure, which is logged as the text
            // null.
            val result = try {
                Success(
                    WidgetMediaRegistry
                        .map { (_, media) ->
                            "\n " + media.pkg + ": " + media.audio.title + ":" +
                                (media.mediaController.playbackState?.state == PlaybackState.STATE_PLAYING)
                        }
                        .reduce { acc, line -> acc + line }
                )
            } catch (e: Throwable) {
                Failure(e)
            }
            val info = when (result) {
                is Success -> result.value
                is Failure -> "null"
            }
            logger.debug("PlayerUpdateManager : $info")
        }
    }
}

// Other GlanceId implementations keep the id in their last int field.
private fun GlanceId.appWidgetIdCompat(): Int {
    // declaredFields lists only the fields of the concrete class, not its parents, so an id kept
    // in an inherited field is missed and -1 is returned, just as when no Int field exists.
    return when (this) {
        is AppWidgetId -> this.appWidgetId
        else ->
            this.javaClass.declaredFields.findLast { it.type == Int::class.java }?.apply {
                isAccessible = true
            }?.getInt(this) ?: -1
    }
}
