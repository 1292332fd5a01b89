/*
 * Reduces the size packed in a shared LongRef, writes it back, and lays out a Box of that size.
 * The Box content is a LeftRightBoxLambda kept across runs: type 0 builds LeftRightBoxLambda type
 * 0, and any other type builds type 1. Each run that is not skipped starts from the value the
 * previous run wrote, so the reduction repeats.
 */
package app.ui.calendar

import android.content.Context
import clock.material3.bean.ClockAnalogM3Data
import app.components.Box
import kotlin.jvm.internal.Ref

class WidgetSizeLambda(
    @JvmField val size: Ref.LongRef,
    @JvmField val config: ClockAnalogM3Data,
    @JvmField val context: Context,
    @JvmField val type: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as p0.m_2
        val changed = p2 as Int
        when (type) {
            0 -> {
                val impl = composer as p0.q_2
                if (impl.P(changed and 1, (changed and 3) != 2)) {
                    val ref = size
                    // Both new components subtract a tenth of Ic.J_2.M of the old value. If
                    // D1.h_2.e gives 200, D1.h_2.d gives 100 and Ic.J_2.M gives 50, the arguments
                    // are 195 and 95.
                    val newSize = D1.h_2.a(
                        D1.h_2.e(ref.element) - Ic.J_2.M(ref.element) * 0.1f,
                        D1.h_2.d(ref.element) - Ic.J_2.M(ref.element) * 0.1f
                    )
                    ref.element = newSize
                    val configChanged = impl.i(config)
                    // Kotlin's or evaluates both sides, so impl.i(context) runs even when config
                    // already reports a change.
                    val anyChanged = configChanged or impl.i(context)
                    var content = impl.M()
                    // Builds the content again only when its inputs changed.
                    if (anyChanged || content === p0.l.a) {
                        content = LeftRightBoxLambda(config, context, 0)
                        impl.k0(content)
                    }
                    // The kept or newly built content is cast to Function1 before it is handed to
                    // Box.
                    Box(newSize, null, content as Function1<*, *>, impl, 0, 2)
                } else {
                    impl.S()
                }
                return Unit
            }
            else -> {
                val impl = composer as p0.q_2
                if (impl.P(changed and 1, (changed and 3) != 2)) {
                    val ref = size
                    val newSize = D1.h_2.a(
                        D1.h_2.e(ref.element) - Ic.J_2.M(ref.element) * 0.1f,
                        D1.h_2.d(ref.element) - Ic.J_2.M(ref.element) * 0.1f
                    )
                    ref.element = newSize
                    val configChanged = impl.i(config)
                    val anyChanged = configChanged or impl.i(context)
                    var content = impl.M()
                    if (anyChanged || content === p0.l.a) {
                        content = LeftRightBoxLambda(config, context, 1)
                        impl.k0(content)
                    }
                    Box(newSize, null, content as Function1<*, *>, impl, 0, 2)
                } else {
                    impl.S()
                }
                return Unit
            }
        }
    }
}
