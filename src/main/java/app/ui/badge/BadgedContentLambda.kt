/*
 * Implements a three-argument function whose behaviour depends on kind, which is fixed by the
 * constructor that built it. Kind 1 picks a border by comparing state with expected, then builds a
 * card modifier from params.aspectRatio, a shape from params.cornerRadius and colors from
 * params.containerColor. It passes a new kind-0 instance to k0.O_2.c as the card's content,
 * carrying the same params, state, expected, itemScope and changedFlags. Kind 0 then invokes
 * params.content when it is present and adds a click handler built from params and the item. Both
 * kinds read the composer from p2 and an Int flag word from p3, and ignore p1.
 */
package app.ui.badge

import A.C_2
import A.O_2
import E0.s_2
import E0.v_2
import G.L_2
import G.O0_2
import G.p_2
import G.t_2
import J.E_2
import L0.Z_2
import actions.ItemClickLambda
import c1.U_2
import app.widget10.K_2
import app.widget10.Q_2
import p0.l
import p0.m_2
import p0.n0_2
import p0.q_2
import p0.r_2

// Kind 0 draws the body of an item card, kind 1 the bordered card that hosts that body.
class BadgedContentLambda : Function3<Any?, Any?, Any?, Any?> {
    val kind: Int
    val state: Any?
    val expected: Any?
    val params: BadgeParams
    val itemScope: E_2
    val changedFlags: Int

    /**
     * Both constructors take the same values; only the position of params differs, and that choice
     * of overload is what sets kind.
     */
    constructor(state: Any?, expected: Any?, params: BadgeParams, itemScope: E_2, changedFlags: Int) {
        kind = 1
        this.state = state
        this.expected = expected
        this.params = params
        this.itemScope = itemScope
        this.changedFlags = changedFlags
    }

    constructor(params: BadgeParams, state: Any?, expected: Any?, itemScope: E_2, changedFlags: Int) {
        kind = 0
        this.params = params
        this.state = state
        this.expected = expected
        this.itemScope = itemScope
        this.changedFlags = changedFlags
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        val expected = expected
        when (kind) {
            0 -> {
                val composer = p2 as m_2
                val flags = (p3 as Number).toInt()
                // shouldRender is false only when bit 4 is set and bit 0 is clear. For example,
                // flags 16 gives 16 and is false, while flags 17 gives 17 and is true. When P
                // returns false, the else branch calls S and nothing is drawn.
                val shouldRender = (flags and 0x11) != 16
                val skipBit = flags and 1
                val composerImpl = composer as q_2
                if (composerImpl.P(skipBit, shouldRender)) {
                    val fillModifier: L_2 = O0_2.c
                    val measurePolicy: U_2 = p_2.d(E0.c_2.A, false)
                    val compoundHash = composerImpl.T.hashCode()
                    val localMap: n0_2 = composerImpl.m()
                    val modifier: v_2 = E0.a_2.c(fillModifier, composerImpl)
                    val factory: e1.g_2 = e1.h_2.b
                    composerImpl.d0()
                    // Whichever of l(factory) or n0 runs, the J, y, F and J calls that follow run
                    // before content is invoked.
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.n0()
                    }
                    r_2.J(e1.h_2.g, measurePolicy, composerImpl)
                    r_2.J(e1.h_2.f, localMap, composerImpl)
                    r_2.y(composerImpl, compoundHash, e1.h_2.j)
                    r_2.F(composerImpl, e1.h_2.k)
                    r_2.J(e1.h_2.d, modifier, composerImpl)
                    val params = params
                    val content = params.content
                    val item = state
                    if (content == null) {
                        // Each branch calls Z with its own key, and both paths then reach the same
                        // q(false) call below.
                        composerImpl.Z(-1627266849)
                    } else {
                        composerImpl.Z(1055886178)
                        // The comparison uses ==, so an item equal to expected counts as selected
                        // even when it is a distinct object.
                        val selected: Boolean = item == expected
                        // Shifts right by 3 and keeps only bit 3. For example, changedFlags 64
                        // gives 8 and then 8, while 32 gives 4 and then 0.
                        val contentFlags: Int = (changedFlags shr 3) and 8
                        content.invoke(item, selected, itemScope, composerImpl, contentFlags)
                    }
                    composerImpl.q(false)
                    // Uses or rather than ||, so i is called on both params and item every pass. A
                    // new ItemClickLambda is stored only when either call returns true or M
                    // returns l.a.
                    val changed = composerImpl.i(params) or composerImpl.i(item)
                    var onClick = composerImpl.M()
                    if (changed || onClick === l.a) {
                        onClick = ItemClickLambda(params, false, item, 6)
                        composerImpl.k0(onClick)
                    }
                    // The click handler goes onto the same fillModifier used for the layout above,
                    // and it is added after the content and before q(true).
                    p_2.a(C_2.o(fillModifier, false, null, onClick as Function0<*>, 15), composerImpl, 0)
                    composerImpl.q(true)
                } else {
                    composerImpl.S()
                }
                return unit
            }
            else -> {
                val composer = p2 as m_2
                val flags = (p3 as Number).toInt()
                val shouldRender = (flags and 0x11) != 16
                val skipBit = 1 and flags
                val composerImpl = composer as q_2
                if (composerImpl.P(skipBit, shouldRender)) {
                    val border: O_2
                    // A selected item gets width 2f in colour L0.v_2.g; any other item gets 0.3f
                    // in the colour read through k(Q_2.a). In the first branch q(false) comes
                    // before the border is built, and in the second it comes after the k read.
                    if (state == expected) {
                        composerImpl.Z(-1747875580)
                        composerImpl.q(false)
                        border = O_2(2f, Z_2(L0.v_2.g))
                    } else {
                        composerImpl.Z(-1747780782)
                        border = O_2(0.3f, Z_2((composerImpl.k(Q_2.a) as L0.v_2).a))
                        composerImpl.q(false)
                    }
                    val modifierCompanion = s_2.b
                    val filled: v_2 = O0_2.b(modifierCompanion, 1.0f)
                    val params = params
                    val cardModifier: v_2 = G.c_2.B(G.c_2.k(filled, params.aspectRatio, false), 0)
                    val shape: P.h_2 = P.i_2.a(params.cornerRadius)
                    val colors: K_2 = k0.O_2.w(params.containerColor, 62)
                    val itemScope = itemScope
                    val changedFlags = changedFlags
                    // The content is a fresh kind-0 instance wrapped by x0.d_2.d under a fixed
                    // key, so the body compares the same state and expected values that chose the
                    // border.
                    k0.O_2.c(
                        cardModifier, shape, null, colors, border,
                        x0.d_2.d(1501836983, BadgedContentLambda(params, state, this.expected, itemScope, changedFlags), composerImpl),
                        composerImpl, 196608, 4
                    )
                } else {
                    composerImpl.S()
                }
                return unit
            }
        }
    }
}
