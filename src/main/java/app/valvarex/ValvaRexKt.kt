/*
 * ValvaRex draws a flip clock whose scale animates toward a size-based target, and TypeSelector
 * shows up to four bordered icon cards with the selected one marked. Both fold change checks and
 * changed into a dirty bitmask and run their body only when q.P returns true. Both end by storing
 * a lambda that reruns them with the same arguments.
 */
package app.valvarex

import G.I0_2
import G.O0_2
import L0.Z_2
import valvarex.bean.ValvaRexData
import colors.ClockColor
import app.widget10.O_2
import kotlinx.coroutines.CoroutineScope
import locals.EditorLocals
import p0.l
import p0.m_2
import p0.q_2
import p0.r_2
import typeparts.TypeOptionContent
import widgetkinds.CompactWidgetKind
import widgets.WidgetKind
import app.widget12.WidgetSize

fun ValvaRex(
    scale: Float,
    size: WidgetSize,
    data: ValvaRexData,
    composer: m_2,
    changed: Int,
) {
    val q = composer as q_2
    q.b0(-288376548)
    // Each argument adds one of two bits: scale 2 or 4, size 16 or 32, data 128 or 256, with
    // changed or'ed in.
    val dirty =
        (if (q.d(scale)) 4 else 2) or changed or (if (q.g(size)) 32 else 16) or (if (q.i(data)) 256 else 128)
    // The second argument to q.P is false only when bits 0x2, 0x10 and 0x80 are set and 0x1 is
    // clear, e.g. dirty = 146.
    if (q.P(dirty and 1, (dirty and 0x93) != 146)) {
        val empty = l.a
        var animatableValue = q.M()
        if (animatableValue === empty) {
            animatableValue = y.e_2.a(0f)
            q.k0(animatableValue)
        }
        val animatable = animatableValue as y.d_2
        // This equals 32 only when size contributed 32 and changed adds neither 0x10 nor 0x40. The
        // animation block is therefore rebuilt when the check on size fires or the check on the
        // animatable does.
        val invalid = ((dirty and 0x70) == 32) or q.i(animatable)
        var effect = q.M()
        if (invalid || effect === empty) {
            val block: suspend CoroutineScope.() -> Unit = {
                ScaleAnimationCoroutine(size, animatable).run(this)
            }
            effect = block
            q.k0(effect)
        }
        @Suppress("UNCHECKED_CAST")
        r_2.g(effect as suspend CoroutineScope.() -> Unit, size, q)
        var color = q.M()
        if (color === empty) {
            color = ClockColor.fromHex("94d8a3bd")
            q.k0(color)
        }
        // Only target carries the stored color; the content still draws the unmodified data.
        val target = data.copy(format = color as ClockColor)
        val content = x0.d_2.d(-945121578, ClockContentTransition(scale, animatable, data), q)
        x.i_2.a(target, null, null, null, "ValvaRexContent", null, content, q, 1597448, 46)
    } else {
        q.S()
    }
    q.s()?.let {
        it.d = { nextComposer: m_2, _: Int ->
            ValvaRex(scale, size, data, nextComposer, changed or 1)
        }
    }
}

fun TypeSelector(
    selected: Int,
    typeListener: (Int) -> Unit,
    composer: m_2,
    changed: Int,
) {
    val q = composer as q_2
    q.b0(-436611347)
    // selected adds 2 or 4 and typeListener 16 or 32; as in ValvaRex, dirty = 18 with bit 0x1
    // clear skips the body.
    val dirty = (if (q.e(selected)) 4 else 2) or changed or (if (q.i(typeListener)) 32 else 16)
    if (q.P(dirty and 1, (dirty and 0x13) != 18)) {
        val widgetKind = q.k(EditorLocals.LocalWidgetKind) as WidgetKind
        val icons = arrayOf(2131233231, 2131233232, 2131233233, 2131233234)
        val modifier = E0.s_2.b
        val gap = 10f
        val vertical = 6f
        val rowModifier = G.c_2.E(modifier, gap, vertical, gap, vertical)
        val measurePolicy = I0_2.a(G.h_2.a, E0.c_2.J, q, 0)
        val keyHash = q.T.hashCode()
        val localMap = q.m()
        val materialized = E0.a_2.c(rowModifier, q)
        val factory = e1.h_2.b
        q.d0()
        if (q.S) {
            q.l(factory)
        } else {
            q.n0()
        }
        r_2.J(e1.h_2.g, measurePolicy, q)
        r_2.J(e1.h_2.f, localMap, q)
        r_2.y(q, keyHash, e1.h_2.j)
        r_2.F(q, e1.h_2.k)
        r_2.J(e1.h_2.d, materialized, q)
        q.Z(-1456509650)
        icons.forEachIndexed { index, icon ->
            // Compact kinds hide the second and fourth entries
            if (widgetKind !is CompactWidgetKind || index != 1 && index != 3) {
                G.c_2.g(O0_2.l(modifier, gap), q)
                val cardSize = 35f
                val cardModifier = O0_2.d(O0_2.q(modifier, cardSize), cardSize)
                val elevation = O_2.w(0, 62)
                // With selected = 2 the third card gets the 2f border. Compact kinds show only
                // indices 0 and 2, so selecting 1 or 3 there leaves no card with the thick border.
                val border =
                    if (index == selected) {
                        A.O_2(2f, Z_2(L0.v_2.g))
                    } else {
                        A.O_2(0.3f, Z_2(L0.v_2.d))
                    }
                // Each option gets its array index, so indices stay 0 to 3 even when compact kinds
                // skip entries.
                O_2.c(
                    cardModifier,
                    P.i_2.d(vertical),
                    null,
                    elevation,
                    border,
                    x0.d_2.d(809154371, TypeOptionContent(icon, index, typeListener), q),
                    q,
                    196614,
                    4,
                )
            }
        }
        q.q(false)
        q.q(true)
    } else {
        q.S()
    }
    q.s()?.let {
        it.d = { nextComposer: m_2, _: Int ->
            TypeSelector(selected, typeListener, nextComposer, changed or 1)
        }
    }
}
