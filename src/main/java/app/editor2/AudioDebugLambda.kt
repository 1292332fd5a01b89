package app.editor2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.size
import app.audio.model.AudioItem
import app.widget7.WidgetContent
import kotlin.jvm.internal.Ref
import logging.LogConfig
import androidx.compose.ui.unit.DpSize
import java.text.SimpleDateFormat

/**
 * Draws the playback progress bar of the active audio and logs its playback state.
 *
 * The bar width is scaled by the playback speed over the remaining time while playing and
 * collapses to zero otherwise. [variant] selects the content drawn inside the bar.
 */
class AudioDebugLambda(
    val audio: AudioItem,
    val scaleRef: Ref.LongRef,
    val context: Context,
    val startTime: Long,
    val variant: Int
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(
        containerSize: Any?,
        composer: Any?,
        flags: Any?
    ) {
        (containerSize as DpSize)
        val composerTyped = composer as Composer

        // Alias only; every value below is read from audio within this one call.
        val fullSongs = audio

        val total = fullSongs.duration
        val position = fullSongs.position

        val remaining = total - position
        // Used only by the debug log.
        val formatter = SimpleDateFormat("mm:ss")
        // Float division by the remaining time, so a remaining of zero gives infinity instead of
        // throwing. A remaining of 120000 at speed 1.0 gives 500.
        val fillDuration = (60_000_000f / remaining) * fullSongs.speed
        // The width factor is zero unless playing, so a paused bar has no width.
        val fillDurationMs = if (fullSongs.isPlaying) fillDuration else 0f

        val logger = LogConfig.logger
        // Each message is built only when a tree is planted, so string building is skipped when
        // logging is off.
        if (LogConfig.trees.isNotEmpty()) {
            logger.debug("activeAudio : $fullSongs")
        }
        if (LogConfig.trees.isNotEmpty()) {
            logger.debug("activeAudio hash : ${fullSongs.hashCode()}")
        }
        if (LogConfig.trees.isNotEmpty()) {
            logger.debug("position $position duration ${fullSongs.duration} speed ${fullSongs.speed}")
        }
        if (LogConfig.trees.isNotEmpty()) {
            logger.debug("lastPositionUpdateTime ${fullSongs.lastPositionUpdateTime} x ${scaleRef.element}")
        }
        if (LogConfig.trees.isNotEmpty()) {
            logger.debug(
                "scale  ${formatter.format(60_000_000)} -  ${formatter.format(remaining)} "
            )
        }

        // Only the width is scaled by the factor; the height keeps the container's full value.
        // The bar's box, in the bar colour (a guess: a light bar readable on the players' dark art), holds the time.
        (@Composable {
            Box(
                modifier = GlanceModifier.size(containerSize.width * fillDurationMs, containerSize.height).background(barColor),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The two branches use distinct kinds, so the two contents are told apart.
                if (variant == 0) WidgetContent(context, startTime, 1)(currentComposer, 0) else WidgetContent(context, startTime, 2)(currentComposer, 0)
            }
        } as (Composer, Int) -> Unit)(composerTyped, 0)
    }

}

private val barColor = Color.White.copy(alpha = 0.3f)
