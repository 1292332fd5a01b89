package app.editor2

import app.audio.model.AudioItem
import app.media.widget.WidgetMedia
import app.media.widget.WidgetMediaMap
import app.media.widget.WidgetMediaRegistry
import app.widget.base.BaseWidget
import app.widget7.getPreviewViewCache
import logging.LogConfig
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

object PlayerContextCompare {

    val checkedFlag: AtomicBoolean = AtomicBoolean(false);

    /**
     * Determine if the current PlayerContext is same as the last.
     *
     * It evaluates the stored PlayerContext vs
     * the current active media context and decides whether widget
     * needs to be updated.
     *
     * @param widgetId widget id
     * @return true if state has not changed since last time, false if update needed
     */
    fun isSameAsLast(widgetId: Int, renderer: BaseWidget): Boolean {

        // The cache is per widget id, so each widget compares against its own last context.
        val cache = getPreviewViewCache(widgetId)

        // On the first call a fresh PlayerContext is stored, and the result is compared against
        // its audio.
        val context =
            cache.getOrPut("playerContext") { PlayerContext() } as PlayerContext

        var lastAudio = context.audio

        val activeWidgetMedia = WidgetMediaRegistry

        val mediaInfo: WidgetMedia? =
            WidgetMediaMap.findActiveOrLast(context.currentPkg)

        val byPackage: AudioItem? = mediaInfo?.audio

        // A class name that looks like a qualified Java name selects the media entry directly.
        val className = context.pkg
        // A matching class name looks only in the registry. If no entry exists the result is null,
        // with no fallback to the package lookup.
        val currentAudio = if (className != null) {
            val pattern =
                Pattern.compile("^[a-zA-Z]+[a-zA-Z0-9_]*(\\.[a-zA-Z]+[a-zA-Z0-9_]*)*$")
            val matcher = pattern.matcher(className).matches()
            if (matcher) {
                val media = activeWidgetMedia[className]
                media?.audio
            } else {
                byPackage
            }
        } else {
            byPackage
        }

        // When the renderer is disabled both sides are compared as reset copies.
        val x1: AudioItem?
        if (!renderer.previewEnabled) {
            // Both sides are reset the same way, so differences only in the reset fields are
            // ignored.
            lastAudio = lastAudio?.let {
                it.copy(currentVolume = 0)
            }
            x1 = currentAudio?.let {
                it.copy(currentVolume = 0)
            }
        } else {
            x1 = currentAudio
        }
        val x2 = lastAudio

        // Uses equals, so two nulls count as unchanged.
        val areEqual = x1 == x2

        val logger = LogConfig.logger
        if (LogConfig.trees.isNotEmpty()) {
            logger.debug("sameOfLast  $widgetId: context = $context")
        }
        if (LogConfig.trees.isNotEmpty()) {
            logger.debug("sameOfLast  $widgetId: X1=$x1")
        }
        if (LogConfig.trees.isNotEmpty()) {
            logger.debug("sameOfLast  $widgetId: X2=$x2")
        }
        if (LogConfig.trees.isNotEmpty()) {
            logger.debug("sameOfLast  $widgetId result = ${areEqual} ")
        }

        // True means no widget update is needed.
        return areEqual
    }
}
