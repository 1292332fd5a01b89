/*
 * Draws one clickable card image as a Compose lambda that takes a scope, a Composer and an int of
 * flags. Variant 0 shows a resource painter when selected and a color painter otherwise, sized
 * through O0_2 and given a color read from the composer. Variant 1 switches between two image
 * resources. Both variants read a click handler back from the composer and rebuild it from onClick
 * and selected only when needed.
 */
package app.widget12

import G.O0_2

class CardContentLambda private constructor(
    // Which card content is drawn; chosen by the constructor used
    private val variant: Int,
    private val onClick: Function1<Any?, Unit>,
    private val selected: Boolean
) : Function3<G.B_2, androidx.compose.runtime.Composer, Int, Unit> {

    /**
     * Argument order alone picks the variant: onClick first gives 1, selected first gives 0.
     */
    constructor(onClick: Function1<Any?, Unit>, selected: Boolean) : this(1, onClick, selected)

    constructor(selected: Boolean, onClick: Function1<Any?, Unit>) : this(0, onClick, selected)

    override fun invoke(scope: G.B_2, composer: androidx.compose.runtime.Composer, flags: Int) {
        when (variant) {
            0 -> {
                // shouldRun is false only when flags and 0x11 equals 16: flags 16 gives false,
                // while flags 17 (17 and 0x11 is 17) and flags 0 both give true.
                val shouldRun = (flags and 0x11) != 16
                val c = composer as androidx.compose.runtime.ComposerImpl
                if (c.P(flags and 1, shouldRun)) {
                    val painter: Q0.c_2
                    if (selected) {
                        c.Z(1505920040)
                        painter = qc.f_2.A(2131235179, 0, c)
                        c.q(false)
                    } else {
                        c.Z(1506069708)
                        c.q(false)
                        painter = Q0.b_2(androidx.compose.ui.graphics.Color.l)
                    }
                    val sized = O0_2.c(O0_2.b(E0.s_2.b, 1.0f), 1.0f)
                    // Using `or` rather than `||` makes both c.g and c.h run on every call; a new
                    // handler is built and passed to c.k0 only when either returns true or the
                    // value read from c.M() is p0.l.a.
                    val inputsChanged = c.g(onClick) or c.h(selected)
                    var clickHandler = c.M()
                    if (inputsChanged || clickHandler === p0.l.a) {
                        clickHandler = O.f_2(onClick, selected, 1)
                        c.k0(clickHandler)
                    }
                    val n = A.C_2.o(sized, false, null, clickHandler as () -> Unit, 15)
                    val tint = (c.k(app.widget10.Q_2.a) as androidx.compose.ui.graphics.Color).a
                    A.C_2.c(painter, null, n, null, null, 0.0f, L0.m_2(tint, 5), c, 56, 56)
                } else {
                    c.S()
                }
            }
            else -> {
                // Any variant other than 0 lands here, though the constructors only produce 1.
                val shouldRun = (flags and 0x11) != 16
                val c = composer as androidx.compose.runtime.ComposerImpl
                if (c.P(flags and 1, shouldRun)) {
                    val modifier = E0.s_2.b
                    val inputsChanged = c.g(onClick) or c.h(selected)
                    var clickHandler = c.M()
                    if (inputsChanged || clickHandler === p0.l.a) {
                        // The third argument, 2 here against 1 in variant 0, is the only
                        // difference between the handlers the two variants build.
                        clickHandler = O.f_2(onClick, selected, 2)
                        c.k0(clickHandler)
                    }
                    val n = A.C_2.o(modifier, false, null, clickHandler as () -> Unit, 15)
                    val imageRes = if (selected) 2131233310 else 2131233299
                    A.C_2.c(
                        qc.f_2.A(imageRes, 0, c),
                        null,
                        n,
                        null,
                        c1.i_2.B,
                        0.0f,
                        null,
                        c,
                        24632,
                        104
                    )
                } else {
                    c.S()
                }
            }
        }
    }
}
