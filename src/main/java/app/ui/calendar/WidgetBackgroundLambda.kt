package app.ui.calendar

import clock.material3.bean.ClockAnalogM3Data
import kotlin.jvm.internal.Ref

/**
 * Type 0 wraps CalendarContentLambda variant 0, and any other type wraps variant 3. The size
 * arithmetic is the same for both.
 */
class WidgetBackgroundLambda(
    @JvmField val size: Ref.LongRef,
    @JvmField val padding: Float,
    @JvmField val config: ClockAnalogM3Data,
    @JvmField val type: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as p0.m_2
        val changed = p2 as Int
        when (type) {
            0 -> {
                val impl = composer as p0.q_2
                if (impl.P(changed and 1, (changed and 3) != 2)) {
                    // The size is read from the shared LongRef at composition time, so it reflects
                    // whatever was last stored there.
                    val current = size.element
                    val width = D1.h_2.e(current)
                    val inset = padding * 2
                    // The padding comes off both sides of each axis. For example, 200x100 with
                    // padding 8 gives 184x84.
                    val contentSize = D1.h_2.a(width - inset, D1.h_2.d(current) - inset)
                    val localSize: p0.e1_2 = I2.m_2.a
                    // Provides the size without the padding to the calendar content.
                    p0.r_2.a(
                        M7.e_2.e(Ic.J_2.W(1.0f, 1.0f, contentSize), localSize),
                        x0.d_2.d(451545641, CalendarContentLambda(config, 0), impl), impl, 56
                    )
                } else {
                    impl.S()
                }
                return Unit
            }
            else -> {
                val impl = composer as p0.q_2
                if (impl.P(changed and 1, (changed and 3) != 2)) {
                    val current = size.element
                    val width = D1.h_2.e(current)
                    val inset = padding * 2
                    val contentSize = D1.h_2.a(width - inset, D1.h_2.d(current) - inset)
                    val localSize: p0.e1_2 = I2.m_2.a
                    p0.r_2.a(
                        M7.e_2.e(Ic.J_2.W(1.0f, 1.0f, contentSize), localSize),
                        x0.d_2.d(-102416672, CalendarContentLambda(config, 3), impl), impl, 56
                    )
                } else {
                    impl.S()
                }
                return Unit
            }
        }
    }
}
