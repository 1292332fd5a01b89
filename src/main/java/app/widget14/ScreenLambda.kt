/*
 * Groups many small single-argument functions in one class, where kind chooses the body and p1 is
 * cast to whatever that body expects. The bodies cover app and package handlers, enter and exit
 * transition specs, constant results, stepping SQLite statements, and converters between Float,
 * Int, Dp and AnimationVector1D. Only kind 6 reads density, and only the secondary constructor
 * sets it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget14

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SeekableTransitionState as SeekState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.garrerex.player.app.MusicAppDialogHandler
import app.model.AppBean
import androidx.sqlite.SQLiteStatement as QueryStatement
import androidx.compose.ui.text.font.FontVariation.Setting as AxisSetting
import transitions.createEnterSpec
import transitions.createExitSpec

/**
 * Single-argument lambdas grouped in one class; [kind] selects the body.
 */
class ScreenLambda(val kind: Int) : Function1<Any?, Any?> {

    /** The density kind 6 reads its settings' values at. */
    private var density: Density? = null

    /**
     * Builds kind 6 at [density].
     */
    constructor(density: Density) : this(6) { this.density = density }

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
                // Formats the axis name in single quotes followed by its value at density; for
                // example, a setting on axis wght with value 400 gives 'wght' 400.0.
                return "'${setting.axisName}' ${setting.toVariationValue(density)}"
            }
           7 -> return "Photo Analog Clock"
           // step() returns true when it produced a row, so this reports whether the query has one
           // more result.
           8 -> return (p1 as QueryStatement).step()
           9 -> {
                val statement = p1 as QueryStatement
                return buildList {
                    // Steps until no row is left, converting column 0 of each row from Long to
                    // Int; rows 3 and 7 give [3, 7], and toInt keeps only the low 32 bits of
                    // larger values.
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
           // Kinds 10 to 13 return the same specs as kinds 5, 2, 3 and 4.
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
                val state = p1 as SeekState<*>
                // Compose's own reaction to a changed total duration (the body this kind copied):
                // re-observes the duration and stretches or resumes the running seek.
                state.onTotalDurationChanged()
                return Unit
           }
           24 -> {
                (p1 as () -> Any?).invoke()
                return Unit
            }
           25 -> return AnimationVector1D(p1 as Float)
           26 -> return AnimationVector1D((p1 as Int).toFloat())
           // toInt truncates toward zero, so 2.9f becomes 2 and -2.9f becomes -2.
           27 -> return (p1 as AnimationVector1D).value.toInt()
           28 -> return AnimationVector1D((p1 as Dp).value)
           else -> return Dp((p1 as AnimationVector1D).value)
        }
    }
}
