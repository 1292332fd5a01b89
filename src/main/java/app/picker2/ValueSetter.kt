/*
 * Writes values into a shared MutableState, with the branch chosen by an integer kind fixed at
 * construction. Most kinds cast the argument to one expected type and store it as it is. Kinds 16,
 * 19 and 20 instead copy the ClockFullData already held in the state and change one part of it.
 * Kinds 17, 18 and the fallback attach WidgetContentLambda handlers, built on the same state, to a
 * Callbacks object. Kind 12 builds a draw hook that reads the state again each time it draws.
 */
package app.picker2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.clock.data.ClockFullData
import app.palette.paletteFor
import app.widget.WidgetContentLambda
import app.widget9.Callbacks
import app.widget12.WidgetSize
import app.worldclock.WorldClockCity
import clock.material3.bean.ClockBg
import clock.material3.bean.DarkLight
import clock.material3.bean.HandStyle
import clock.material3.bean.M3AnalogDial
import db.CityItem
import D1.l
import c1.y_2
import K0.b_2

/**
 * Any kind outside 0..28 falls to the else branch, so that branch needs a Callbacks argument. An
 * argument of the wrong type throws ClassCastException.
 */
class ValueSetter(private val state: MutableState<Any?>, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val widget = value as WidgetSize
                state.value = widget
            }
            1 -> {
                val it2 = value as CityItem
                state.value = it2
            }
            2 -> {
                val it2 = value as String
                state.value = it2
            }
            3 -> {
                val it2 = value as Boolean
                state.value = it2
            }
            4 -> {
                val it2 = value as Boolean
                state.value = it2
            }
            5 -> {
                val widget = value as WidgetSize
                state.value = widget
            }
            6 -> {
                val it2 = value as Int
                state.value = it2
            }
            7 -> {
                val it2 = value as Boolean
                state.value = it2
            }
            8 -> {
                val it2 = value as Int
                state.value = it2
            }
            9 -> {
                val it2 = value as WorldClockCity
                state.value = it2
            }
            10 -> {
                // Stores a new l built from the argument's field a, not the argument itself.
                val topNm = (value as l).a
                val v = l(topNm)
                state.value = v
            }
            11 -> {
                val topNm = (value as l).a
                val v = l(topNm)
                state.value = v
            }
            12 -> {
                val it2 = value as CacheDrawScope
                // The kind-13 instance passed here shares this state, so each draw uses whatever
                // bitmap the state holds at that moment. Its result is returned in place of Unit.
                return it2.onDrawWithContent(ValueSetter(state, 13) as ContentDrawScope.() -> Unit)
            }
            13 -> {
                val scope = value as ContentDrawScope
                // The bitmap is drawn before the content, so the content appears on top of it. A
                // null state skips the bitmap and draws only the content.
                val painter = state.value as ImageBitmap?
                if (painter != null) scope.drawImage(painter)
                scope.drawContent()
            }
            14 -> {
                val color = value as y_2
                state.value = color
            }
            15 -> {
                // Stores a b_2 built from y(0L) rather than the argument itself.
                val arg = (value as y_2).y(0L)
                val c2 = b_2(arg)
                state.value = c2
            }
            16 -> {
                val mode = value as DarkLight
                // The state must already hold ClockFullData, or this cast throws.
                val cur = state.value as ClockFullData
                // Only the mode changes: the palette is rebuilt from the current primary and
                // secondary colours.
                state.value = cur.copy(palette = paletteFor(cur.palette.primary, mode, cur.palette.secondary))
            }
            17 -> {
                val reg = value as Callbacks
                // Both handlers write to this same state, through kinds 22 and 23.
                reg.firstHandler = WidgetContentLambda(state, 22)
                reg.secondHandler = WidgetContentLambda(state, 23)
            }
            18 -> {
                val reg = value as Callbacks
                reg.firstHandler = WidgetContentLambda(state, 24)
            }
            19 -> {
                val style = value as HandStyle
                val cur = state.value as ClockFullData
                state.value = cur.copy(handStyle = style)
            }
            20 -> {
                val v = value as Boolean
                val cur = state.value as ClockFullData
                // The nested copy changes only the enabled flag and keeps the rest of the palette.
                state.value = cur.copy(palette = cur.palette.copy(enabled = v))
            }
            21 -> {
                val it2 = value as ClockBg
                state.value = it2
            }
            22 -> {
                val it2 = value as HandStyle
                state.value = it2
            }
            23 -> {
                val it2 = value as M3AnalogDial
                state.value = it2
            }
            24 -> {
                val it2 = value as DarkLight
                state.value = it2
            }
            25 -> {
                val it2 = value as Boolean
                state.value = it2
            }
            26 -> {
                val it2 = value as HandStyle
                state.value = it2
            }
            27 -> {
                val it2 = value as M3AnalogDial
                state.value = it2
            }
            28 -> {
                val it2 = value as ClockBg
                state.value = it2
            }
            else -> {
                val reg = value as Callbacks
                // Unlike kind 17, this branch sets only the first handler, using kind 27.
                reg.firstHandler = WidgetContentLambda(state, 27)
            }
        }
        // Every branch except 12 ends here and returns Unit.
        return Unit
    }
}
