package app.widget14

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import animation.DurationObserver
import animation.SeekState
import com.garrerex.player.app.MusicAppDialogHandler
import app.model.AppBean
import db.QueryStatement
import kotlin.math.roundToLong
import text.AxisSetting
import transitions.createEnterSpec
import transitions.createExitSpec

/**
 * Single-argument lambdas grouped in one class; [kind] selects the body.
 */
class ScreenLambda(val kind: Int) : Function1<Any?, Any?> {

    /**
     * density is not used; this always builds kind 6.
     */
    constructor(density: Density) : this(6)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
           0 -> return MusicAppDialogHandler.handleApp(p1 as AppBean)
           1 -> return MusicAppDialogHandler.handlePackage(p1 as String)
           2 -> return createEnterSpec(true)
           3 -> return createExitSpec(true)
           4 -> return createEnterSpec(false)
           5 -> return createExitSpec(false)
           6 -> {
                val setting = p1 as AxisSetting
                // For example, a tag of wdth with value 100 yields 'wdth' 100.
                return "'${setting.tag()}' ${setting.value()}"
            }
           7 -> return "Photo Analog Clock"
           8 -> return (p1 as QueryStatement).step()
           9 -> {
                val statement = p1 as QueryStatement
                // Reads column 0 of each remaining row, narrowing the Long to Int; no rows give an
                // empty list.
                return buildList {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
           10 -> return createExitSpec(false)
           11 -> return createEnterSpec(true)
           12 -> return createExitSpec(true)
           13 -> return createEnterSpec(false)
           14 -> return 1.0f
           15 -> return "-1"
           16 -> return 1.0f
           17 -> return "-1"
           18 -> return true
           19 -> return 1.0f
           20 -> return 1.0f
           21 -> return "STN Analog"
           22 -> return Unit
           23 -> {
                val state = p1 as SeekState
                val previousDuration = state.totalDuration
                // Re-reads the duration through durationBlock so that onChanged fires later when
                // what it reads changes.
                DurationObserver.observer.value.observeReads(state, DurationObserver.onChanged, state.durationBlock)
                val newDuration = state.totalDuration
                if (previousDuration != newDuration) {
                    val animation = state.currentAnimation
                    if (animation != null) {
                        // An animation already past the new duration cannot be stretched, so it
                        // ends.
                        if (animation.progress > newDuration) {
                            state.endAnimation()
                        } else {
                            animation.duration = newDuration
                            if (animation.spec == null) {
                                // Spec-less timing covers the part left after start; start 0.25
                                // and total 400 give 300.
                                animation.specDuration =
                                    ((1.0 - animation.start.get(0)) * state.totalDuration).roundToLong()
                            }
                        }
                    } else if (newDuration != 0L) {
                        state.resumeSeek()
                    }
                }
                return Unit
           }
           24 -> {
                (p1 as () -> Any?).invoke()
                return Unit
            }
           25 -> return AnimationVector1D(p1 as Float)
           26 -> return AnimationVector1D((p1 as Int).toFloat())
           // toInt truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
           27 -> return (p1 as AnimationVector1D).value.toInt()
           28 -> return AnimationVector1D((p1 as Dp).value)
           else -> return Dp((p1 as AnimationVector1D).value)
        }
    }
}
