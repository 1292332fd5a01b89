package app.editor2

import android.content.Context
import androidx.compose.runtime.Composer
import app.audio.model.AudioItem
import app.widget.support.WidgetSupport
import app.widget7.WidgetContent
import graphics.Color2
import kotlin.jvm.internal.C_2
import lambdas.ComposableLambdas
import layout.AlignmentType
import logging.LogConfig
import modifiers.ModifierUtils
import scaling.SizeScaling
import sizing.SizeModifiers
import unit.DpSize
import java.text.SimpleDateFormat

/**
 * Draws the playback progress bar of the active audio and logs its playback state.
 *
 * The bar width is scaled by the playback speed over the remaining time while playing and
 * collapses to zero otherwise. [variant] selects the content drawn inside the bar.
 */
class AudioDebugLambda(
    val audio: AudioItem,
    val scaleRef: C_2,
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

        val logger = LogConfig.tree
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
            logger.debug("lastPositionUpdateTime ${fullSongs.lastPositionUpdateTime} x ${scaleRef.A}")
        }
        if (LogConfig.trees.isNotEmpty()) {
            logger.debug(
                "scale  ${formatter.format(60_000_000)} -  ${formatter.format(remaining)} "
            )
        }

        // Only the width is scaled by the factor; the height keeps the container's full value.
        WidgetSupport.renderBox(
            modifier = ModifierUtils.background(
                SizeModifiers.sizeModifier(
                    SizeScaling.scale(fillDurationMs, 1.0f, containerSize.packedValue)
                ),
                Color2.barColor
            ),
            alignment = AlignmentType.barAlignment,
            content = if (variant == 0) {
                // The two branches use distinct keys, so the two contents are tracked as separate
                // groups.
                ComposableLambdas.composableLambda(
                    -1039839010,
                    WidgetContent(context, startTime, 1),
                    composerTyped
                )
            } else {
                ComposableLambdas.composableLambda(
                    1986570259,
                    WidgetContent(context, startTime, 2),
                    composerTyped
                )
            },
            composer = composerTyped,
            params = 384,
            flags = 0
        )
    }

}
