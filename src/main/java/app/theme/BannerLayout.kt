package app.theme

import A.C_2
import G.O0_2
import J.E_2
import L0.F_2
import L0.v_2
import androidx.compose.runtime.Composer
import app.util.Utils
import p0.q_2
import p0.r_2

// BannerLayout — draws a clipped box filled with the given colour; for one particular colour it also draws a GradientCard inside
public object BannerLayout: Function5<v_2, Boolean, E_2, Composer, Int, Unit> {
    override fun invoke(color: v_2, flag: Boolean, scope: E_2, composer: Composer, changed: Int) {
        val packedColor = color.a
        var dirty = changed
        // If the caller's flags hold no change bits for the colour, the composer is asked: 4 means
        // changed, 2 means unchanged.
        if ((dirty and 6) == 0) {
            val colorChanged = if ((composer as q_2).f(packedColor)) 4 else 2
            dirty = dirty or colorChanged
        }
        val impl = composer as q_2
        // When the check fails, the body is skipped entirely through `S()` below.
        if (impl.P(dirty and 1, (dirty and 1027) != 1026)) {
            val modifier = C_2.h(I0.g_2.c(G.c_2.B(O0_2.c, 6), P.i_2.a(100.0f)), packedColor, F_2.b)
            val measurePolicy = G.p_2.d(E0.c_2.A, false)
            val keyHash = impl.T.hashCode()
            val localMap = impl.m()
            val materialized = E0.a_2.c(modifier, impl)
            val factory = e1.h_2.b
            impl.d0()
            // While inserting, a new node is built from the factory. Otherwise the existing node
            // is reused.
            if (impl.S) {
                impl.l(factory)
            } else {
                impl.n0()
            }
            r_2.J(e1.h_2.g, measurePolicy, impl)
            r_2.J(e1.h_2.f, localMap, impl)
            r_2.y(impl, keyHash, e1.h_2.j)
            r_2.F(impl, e1.h_2.k)
            r_2.J(e1.h_2.d, materialized, impl)
            // GradientCard is drawn only for the colour `v_2.l`. The two branches pass different
            // keys.
            if (v_2.c(packedColor, v_2.l)) {
                impl.Z(816760269)
                Utils.GradientCard(null, false, 0.0f, impl, 0, 7)
            } else {
                impl.Z(811473436)
            }
            impl.q(false)
            impl.q(true)
        } else {
            impl.S()
        }
    }
}
