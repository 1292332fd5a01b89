/*
 * Gives the editor zero-argument callbacks that either wrap one field of the current value in a
 * new Compose state holder or write to the state itself. Reading keys return a fresh holder seeded
 * from the field on each call. Writing to that holder does not change the field.
 */
package app.editor3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import labels.LabelSettings
import navigation.EditorArgs
import text.TextSettings

/**
 * The key selects the callback. Keys 0–2 and 4–6 need PhotoClockData, 7–9 need TextSettings and 10–12
 * need LabelSettings. Key 3 flips a Boolean, and 13 and 14 store true or false. A value of the
 * wrong type throws ClassCastException.
 */
class StateProvider(val state: MutableState<Any?>, val key: Int): () -> Any  {
    override fun invoke(): Any {
        when(key) {
            0 -> {
                return mutableStateOf((state.value as PhotoClockData).photo)
            }

            1 -> {
                return mutableStateOf((state.value as PhotoClockData).title)
            }

            2 -> {
                return mutableStateOf((state.value as PhotoClockData).background)
            }

            // Reads and then negates, so each call flips the value; true becomes false. A null
            // value fails the Boolean cast.
            3 -> {
                (state.value as Boolean).let { flag ->
                    state.value = !flag
                }
                // Keys that write to the state return Unit instead of a state holder.
                return Unit
            }

            4 -> {
                // Primitive double state, so scale is stored without boxing.
                return mutableDoubleStateOf((state.value as PhotoClockData).photo.scale)
            }

            5-> {
                return mutableStateOf((state.value as PhotoClockData).frame)
            }

            6-> {
                return mutableStateOf((state.value as PhotoClockData).subtitle)
            }

            7 -> {
                return mutableStateOf((state.value as TextSettings).alignment)
            }

            8 -> {
                // Primitive int state for the font size.
                return mutableIntStateOf((state.value as TextSettings).fontSize)
            }

            9-> {
                return mutableStateOf((state.value as TextSettings).font)
            }

            10-> {
                return mutableStateOf((state.value as LabelSettings).text)
            }

            11-> {
                return mutableStateOf((state.value as LabelSettings).style)
            }

            12-> {
                return mutableStateOf((state.value as LabelSettings).color)
            }

            // Keys 13 and 14 overwrite any current value, whatever its type, with no cast.
            13-> {
                state.value = true
                return Unit
            }

            14-> {
                state.value = false
                return Unit
            }

            else -> {
                // Any other key, including negative ones, returns the value as EditorArgs. A null
                // value throws NullPointerException from !!.
                return (state.value as EditorArgs?)!!
            }
        }
    }

}
