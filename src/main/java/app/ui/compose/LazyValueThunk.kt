/*
 * Reads, derives from or writes the value of one state holder, `state`, with `kind` choosing the
 * operation. Read branches cast the value to a model type and return it, one of its fields or a
 * mapped WidgetSize. Write branches set or toggle a Boolean through state.value, so observers of
 * the holder see the change. One branch filters back-stack entries, and the last kinds clamp a
 * number through De.l.i. Casts are unchecked, so a value of another type throws
 * ClassCastException, and kinds 0 and 1 reject null explicitly.
 */
package app.ui.compose

import ads.ItemsState
import app.crop2.cancelJobState
import app.widget12.WidgetComposables
import app.widget12.WidgetSize
import app.widget12.WidgetSizeOption
import calendar.palette2.CalendarSTNData
import calendar.palette2.PaletteType
import clock.material3.bean.ClockAnalogM3Data
import db.StoredItem
import f4.t_2
import p0.Y_2
import p0.d0
import photo.model.SimplePhotoList
import selection.SelectedState

// State-backed lambdas; `kind` selects which one runs.
class LazyValueThunk(val state: Y_2<Any?>, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 behave identically: a null value is reported through F.b_2.d and
                // then E4.e_2 is thrown, so a returned value is never null.
                val value = state.value as c1.y_2?
                if (value == null) {
                    F.b_2.d("Required value was null.")
                    throw E4.e_2()
                }
                return value
            }
            1 -> {
                val value = state.value as c1.y_2?
                if (value == null) {
                    F.b_2.d("Required value was null.")
                    throw E4.e_2()
                }
                return value
            }
            2 -> {
                cancelJobState(state)
                return Unit
            }
            3 -> return state.value as SimplePhotoList
            4 -> {
                val mVar = state
                // Ratios are compared as a float quotient: 1:1 gives S2x2, 2:1 gives S4x2, and any
                // other ratio, including the infinite or NaN result of a zero ratioY, also gives
                // S2x2.
                if ((mVar.value as SimplePhotoList).ratioX / (mVar.value as SimplePhotoList).ratioY == 1.0f) {
                    return WidgetSize.S2x2
                } else if ((mVar.value as SimplePhotoList).ratioX / (mVar.value as SimplePhotoList).ratioY == 2.0f) {
                    return WidgetSize.S4x2
                } else {
                    return WidgetSize.S2x2
                }
            }
            // Only whether the value is non-null is wrapped, not the value itself.
            5 -> return p0.r_2.B(state.value != null)
            6 -> {
                state.value = true
                return Unit
            }
            7 -> {
                state.value = false
                return Unit
            }
            8 -> return state.value as SimplePhotoList
            9 -> {
                val destination = state.value
                val destinationList = ArrayList<Any?>()
                for (element in (destination as List<*>)) {
                    val navBackStackEntry = element
                    val navDestination = (navBackStackEntry as a3.j_2).B
                    // A new list keeps, in their original order, only the entries whose
                    // destination's A equals "composable".
                    if (navDestination.A == "composable") {
                        destinationList.add(element)
                    }
                }
                return destinationList
            }
            10 -> {
                // Toggles the flag; a non-Boolean value throws.
                state.value = !(state.value as Boolean)
                return Unit
            }
            11 -> {
                val stn = state.value
                return d0((stn as CalendarSTNData).palette.value)
            }
            12 -> return p0.r_2.B((state.value as CalendarSTNData).flip)
            13 -> return p0.r_2.B((state.value as CalendarSTNData).analogStn.value)
            14 -> return p0.r_2.B((state.value as CalendarSTNData).analogStn.values)
            // Double.toInt truncates toward zero, so 3.9 gives 3 and -3.9 gives -3; NaN gives 0
            // and out-of-range values saturate at the Int limits.
            15 -> return (state.value as Number).toDouble().toInt()
            16 -> {
                val stn = state.value
                return p0.r_2.B(PaletteType((stn as CalendarSTNData).palette.typeId))
            }
            17 -> {
                val state = state

                val o = (state.value as ItemsState)
                val items = o.items

                // A null items list counts as 0.
                return items?.size ?: 0

            }
            18 -> return state.value as StoredItem
            19 -> {
                val state = state

                val o = (state.value as WidgetSizeOption)
                // Options map by equality: small gives S4x4, medium gives S2x2, large gives S2x1,
                // and any other option gives S4x4.
                if (o == WidgetComposables.sizeSmall) {

                    return WidgetSize.S4x4
                } else if (o == WidgetComposables.sizeMedium) {

                    return WidgetSize.S2x2
                } else if (o == WidgetComposables.sizeLarge) {
                    return WidgetSize.S2x1
                } else {
                    return WidgetSize.S4x4
                }
            }
            20 -> {
                val state = state
                // Both operands are packed Longs. For example, a widgetSize of (300L shl 32) or 50
                // and an s.a whose low half is 120 give 300 - 120 = 180. A low half of 2^31 or
                // more turns negative through toInt.
                val widgetSize = t_2.d(state)
                val s = state.value as D1.l
                val s4x4 = widgetSize
                val halfSize = s.a
                // high 32 bits of one packed size minus the low 32 bits of the other
                return (s4x4 shr 32).toInt() - (halfSize and 0xffffffffL).toInt()
            }
            21 -> return state.value as c1.y_2
            22 -> {
                state.value = false
                return Unit
            }
            23 -> return state.value as SelectedState
            24 -> {
                state.value = !(state.value as Boolean)
                return Unit
            }
            25 -> {
                // The value is truncated to an Int before it goes to De.l.i together with
                // Hc.e_2(0, 359, 1), and the result is read back as an Int.
                return (De.l.i((state.value as Number).toDouble().toInt(), Hc.e_2(0, 359, 1)) as Number).toInt()
            }
            26 -> {
                return p0.r_2.B((state.value as ClockAnalogM3Data).palette.handStyle)
            }
            27 -> {
                return d0((state.value as ClockAnalogM3Data).palette.value)
            }
            28 -> {
                return p0.r_2.B((state.value as ClockAnalogM3Data).flip)
            }
            else -> {
                val state = state

                // Every kind outside 0 to 28 repeats the kind 25 computation.
                return (De.l.i((state.value as Number).toDouble().toInt(), Hc.e_2(0, 359, 1)) as Number).toInt()

            }
        }
    }
}
