package app.crop2

import G.A_2
import G.I0_2
import G.K0_2
import G.O0_2
import G.w_2
import G.x_2
import G.y_2
import app.components.AngleSetting
import app.widget10.H2_2
import app.widget10.T3_2
import app.widget10.U3_2
import app.widget10.l2_2
import app.widget10.w3_2
import p0.n0_2

/**
 * One instance backs three composable bodies chosen by kind. Kind 0 shows a degree label, an
 * 8-unit spacer and an angle dial. Kind 1 shows the label, a spacer and a slider. Any other kind
 * hands angle and both callbacks to AngleSetting.
 */
class TemperatureBoxLambda(
    @JvmField val angle: Float,
    @JvmField val onChange: Function<*>,
    @JvmField val onFinished: Function<*>,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as w_2
                val composer = p2 as p0.m_2
                var changed = p3 as Int
                // When bits 6 are clear, the scope state is filled in from g(scope): 4 when it
                // returns true, 2 otherwise. This gives the skip test below a known value.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as p0.q_2).g(scope)) 4 else 2)
                }
                val impl = composer as p0.q_2
                // Skips the body when nothing changed since the last composition.
                if (impl.P(changed and 1, (changed and 0x13) != 18)) {
                    val spacing = 8f
                    // The dial gets the c() width minus 24 and the spacing. For example, 200
                    // leaves 200 - 32 = 168.
                    val available = (scope as x_2).c() - (24 + spacing)
                    val width = D1.f_2(available)
                    val zero = D1.f_2(0f)
                    // A negative width becomes 0 and anything above 360 is capped, so the dial
                    // size always lies in 0..360. For example, 400 available gives 368, capped to
                    // 360.
                    val dialSize = (if (width.compareTo(zero) < 0) zero else width).A.coerceIn(0.0f, 360.0f)
                    val alignment = E0.c_2.N
                    val modifier = E0.s_2.b
                    val measurePolicy: A_2 = y_2.a(G.h_2.c, alignment, impl, 48)
                    val keyHash = impl.T.hashCode()
                    val localMap: n0_2 = impl.m()
                    val materialized = E0.a_2.c(modifier, impl)
                    val factory = e1.h_2.b
                    impl.d0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.n0()
                    }
                    p0.r_2.J(e1.h_2.g, measurePolicy, impl)
                    p0.r_2.J(e1.h_2.f, localMap, impl)
                    val setKeyHash = e1.h_2.j
                    // The key hash is written only for a new node (S) or when the stored value
                    // from M() differs from it.
                    if (impl.S || impl.M() != keyHash) {
                        M7.e_2.p(keyHash, impl, keyHash, setKeyHash)
                    }
                    p0.r_2.J(e1.h_2.d, materialized, impl)
                    val value = angle
                    // toInt truncates toward zero, so 45.9 shows as "45°" and -0.5 as "0°".
                    w3_2.d(
                        "${value.toInt()}\u00b0", null, L0.v_2.f, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (impl.k(U3_2.a) as T3_2).m, impl, 384, 0, 131066
                    )
                    G.c_2.g(O0_2.d(modifier, spacing), impl)
                    AngleControls.angleDial(
                        O0_2.d(modifier, dialSize), value, onChange as Function1<*, *>,
                        onFinished as Function0<*>, impl, 0
                    )
                    impl.q(true)
                } else {
                    impl.S()
                }
                return Unit
            }
            1 -> {
                val scope = p1 as w_2
                val composer = p2 as p0.m_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as p0.q_2).g(scope)) 4 else 2)
                }
                val impl = composer as p0.q_2
                if (impl.P(changed and 1, (changed and 0x13) != 18)) {
                    val spacing = 8f
                    val maxWidth = (scope as x_2).d()
                    val labelWidth = AngleControls.labelWidth
                    // The slider gets what d() leaves after the label width and the spacing. With
                    // a label width of 60, 300 gives 300 - 60 - 8 = 232.
                    val width = D1.f_2(maxWidth - labelWidth - spacing)
                    val zero = D1.f_2(0f)
                    // The slider width is clamped to 0..360 the same way as the dial in kind 0.
                    val sliderWidth = (if (width.compareTo(zero) < 0) zero else width).A.coerceIn(0.0f, 360.0f)
                    val colors: l2_2 = AngleControls.sliderColors(impl)
                    val modifier = E0.s_2.b
                    // The row width is the sum of its three parts rather than d(). Once the slider
                    // hits its 0 or 360 bound, the row no longer tracks the available width.
                    val rowModifier = O0_2.q(modifier, labelWidth + spacing + sliderWidth)
                    val alignment = E0.c_2.K
                    val measurePolicy: K0_2 = I0_2.a(G.h_2.a, alignment, impl, 48)
                    val keyHash = impl.T.hashCode()
                    val localMap: n0_2 = impl.m()
                    val materialized = E0.a_2.c(rowModifier, impl)
                    val factory = e1.h_2.b
                    impl.d0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.n0()
                    }
                    p0.r_2.J(e1.h_2.g, measurePolicy, impl)
                    p0.r_2.J(e1.h_2.f, localMap, impl)
                    val setKeyHash = e1.h_2.j
                    if (impl.S || impl.M() != keyHash) {
                        M7.e_2.p(keyHash, impl, keyHash, setKeyHash)
                    }
                    p0.r_2.J(e1.h_2.d, materialized, impl)
                    val labelModifier = O0_2.q(modifier, labelWidth)
                    val value = angle
                    w3_2.d(
                        "${value.toInt()}\u00b0", labelModifier, L0.v_2.f, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, (impl.k(U3_2.a) as T3_2).m, impl, 432, 0, 131064
                    )
                    G.c_2.g(O0_2.q(modifier, spacing), impl)
                    val sliderModifier = O0_2.q(modifier, sliderWidth)
                    val range = AngleControls.angleRange
                    val finished = onFinished as Function0<*>
                    H2_2.b(
                        value, onChange as Function1<*, *>, sliderModifier, false, range, finished, colors, null,
                        impl, 24576
                    )
                    impl.q(true)
                } else {
                    impl.S()
                }
                return Unit
            }
            else -> {
                p1 as L.f_2
                val composer = p2 as p0.m_2
                val changed = p3 as Int
                val impl = composer as p0.q_2
                // This branch fills in no scope bits, so its skip test masks 0x11 against 16
                // instead of 0x13 against 18.
                if (impl.P(changed and 1, (changed and 0x11) != 16)) {
                    AngleSetting(null, angle, onChange as x0.c_2, onFinished as x0.c_2, impl, 0)
                } else {
                    impl.S()
                }
                return Unit
            }
        }
    }
}
