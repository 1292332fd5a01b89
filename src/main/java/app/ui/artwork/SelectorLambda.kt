package app.ui.artwork

import Bc.k_2
import K4.q_2
import L.x_2
import L0.U_2
import android.content.Context
import cards.CardData
import clock.ClockData
import component.ComponentData
import effects.EffectResult
import entries.EntryResolver
import items.ItemLambda
import kotlin.jvm.internal.E_2
import m1.v_2
import panels.PanelData
import panels.PanelType
import panels.PanelWeight
import shared.SharedLambda
import weighted.WeightedScope
import widget.WidgetEntry

/**
 * One selector per index; an unknown index returns "". Each branch casts o to its own type and
 * throws on a mismatch.
 */
class SelectorLambda(val index: Int) : k_2<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (index) {
            0 -> return (o as ClockData).key
            1 -> {
                val data = o as ComponentData
                // The listed info id always matches; any other component matches only for the two
                // listed types.
                if (data.info.id != "16a5fc0f") {
                    val type = data.type
                    return type == "935c8038" || type == "9e6256ab"
                }
                return true
            }
            2 -> {
                // Multiplier per component type
                val type = (o as ComponentData).type
                // Types not listed get multiplier 1.0.
                return when (type) {
                    "STORAGE_01" -> 4.0f
                    "STORAGE_02" -> 1.0f
                    "935c8038", "9e6256ab" -> 2.0f
                    "MEMORY_01" -> 4.0f
                    "MEMORY_02" -> 1.0f
                    "M_S" -> 2.0f
                    else -> 1.0f
                }
            }
            3 -> {
                return k6.a_2.b((o as Je.h_2).a)
            }
            4 -> {
                return true
            }
            5 -> {
                val module = o as ff.a_2
                module.a(
                    df.b_2(
                        bf.a_2(
                            jf.a_2.e,
                            E_2.a.b(q_2::class.java),
                            if_.b_2("common"),
                            SharedLambda(27),
                        ),
                    ),
                )
                return Unit
            }
            6 -> {
                return true
            }
            7 -> {
                return EntryResolver.resolve(o as WidgetEntry).id
            }
            8 -> {
                return Unit
            }
            9 -> {
                val list = o as List<*>
                // Needs at least two IntArray entries, or indexing throws.
                val first = list[0] as IntArray
                val second = list[1] as IntArray
                return x_2(first, second)
            }
            10 -> {
                return o as L4.h_2
            }
            11 -> {
                return "DigitalClockEditor"
            }
            12 -> {
                return (o as PanelData).info.id == "16a5fc0f"
            }
            13 -> {
                return 2.4f
            }
            14 -> {
                val scope = o as WeightedScope
                // Weights 0.75 and 0.25 sum to 1, splitting the space 3:1.
                val weights = listOf(
                    PanelWeight(PanelType.CLOCK, 0.75),
                    PanelWeight(PanelType.CALENDAR, 0.25),
                )
                for (weight in weights) {
                    scope.item(weight.weight, 0, x0.c_2(ItemLambda(weight, 4), true, -1686681224))
                }
                return Unit
            }
            15 -> {
                val list = o as List<*>
                val page = list[0] as Int
                val offset = list[1] as Float
                // The whole list is passed on again besides page and offset.
                return M.c_2(page, offset, M.b_2(0, list))
            }
            16 -> {
                return (o as Context).getString(2131821005)
            }
            17 -> {
                return (o as CardData).info.id == "16a5fc0f"
            }
            18 -> return 2.4f
            19 -> {
                val layer = o as U_2
                // The second value is twice the size of the first and of opposite sign, e.g. a() 3
                // gives -24 and 48.
                layer.E(-(layer.a() * 8))
                layer.B(layer.a() * 16)
                return Unit
            }
            20 -> return false
            21 -> {
                return 1.0f
            }
            22 -> {
                return "-1"
            }
            23 -> {
                (o as m1.z_2).b(v_2.e, Unit)
                return Unit
            }
            24 -> {
                (o as U_2).g(false)
                return Unit
            }
            25 -> {
                return EffectResult(0)
            }

            26 -> return true
            27 -> {
                return 3.0f
            }
            28 -> {
                return (o as ClockData).key
            }
            else -> return ""
        }
    }
}
