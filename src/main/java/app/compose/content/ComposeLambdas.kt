/*
 * Dispatches one two-argument call to a body picked by switchId: values 0 through 28 each have
 * their own body, and any other value runs the last body. Most bodies cast p1 to p0.q_2 and p2 to
 * an Int flag word, then call p1.P with bits of that word. They either emit a text, color or logo
 * call through p1, or call p1.S instead. Other bodies forward p1 with p0.r_2.M(1), compute a
 * rounded offset, pack two values into an array, or assemble a builder from a Context. Rendering
 * bodies return Unit and the rest return what they compute, so a caller must know which switchId
 * it holds before using the result.
 */
package app.compose.content

import android.content.Context
import app.colors.ColorPickers
import app.images.ImageModel
import app.images.ImageModelFactory
import app.info.AppInfo
import app.preview.PreviewDefaults
import app.preview.PreviewHelpers
import app.startup.StartupLambdas

/**
 * Two-argument lambdas merged into one class; [switchId] selects which body runs.
 */
class ComposeLambdas(
    val switchId: Int,
) : Function2<Any?, Any?, Any?> {
    // The first argument is ignored; only the selector is kept.
    constructor(ignored: Int, switchId: Int) : this(switchId)

    /**
     * Each body casts its arguments before any call, so a null or wrongly typed argument throws
     * there. The casts also narrow p1 and p2 for the lines that follow.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (switchId) {
            0 -> {
                p1 as p0.q_2
                p2 as Int
                // p1.P gets the lowest bit of p2 and whether the lowest two bits of p2 differ from
                // 2. For p2 = 2 that is 0 and false, and for p2 = 3 it is 1 and true. When P
                // returns false, the text call is skipped and p1.S runs instead.
                if (p1.P(p2 and 1, p2 and 3 != 2)) {
                    val modifier = G.c_2.F(E0.s_2.b, 8, 0.0f, 0.0f, 0.0f, 14)
                    // The text comes from t7.u0_2.K with p1 and a fixed id. Body 24 and the else
                    // body repeat this call with only the id changed. The trailing 48, 0 and
                    // 262140 are passed as given.
                    k0.w3_2.d(
                        t7.u0_2.K(p1, 2131820949),
                        modifier,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p1,
                        48,
                        0,
                        262140,
                    )
                } else {
                    p1.S()
                }
                Unit
            }

            1 -> {
                p1 as p0.m_2
                p2 as Int
                // Forwards p1 with p0.r_2.M(1). p2 is cast but not passed on, and the body returns
                // Unit.
                ViewModelHolder.Content(
                    p1,
                    p0.r_2.M(1),
                )
                Unit
            }

            2 -> {
                // Any direction other than D1.m_2.Ltr makes the factor -1.0f * -1 = 1.0f, so the
                // result is round((1 + 1) * p1 / 2) = p1. Ltr makes the factor -1.0f, so the
                // result is round(0 * ...) = 0. For example, p1 = 100 yields 100 or 0.
                Math.round(
                    (
                            1 +
                                    if ((p2 as D1.m_2) != D1.m_2.Ltr) {
                                        -1.0f * -1
                                    } else {
                                        -1.0f
                                    }
                            ) * ((p1 as Int) / 2.0f),
                )
            }

            // Bodies 3 and 4 call d and c on the same G.a1 receiver with the same D1.c_2 argument
            // and return whatever that call returns.
            3 -> {
                (p1 as G.a1).d(p2 as D1.c_2)
            }

            4 -> {
                (p1 as G.a1).c(p2 as D1.c_2)
            }

            5 -> {
                p1 as p0.q_2
                p2 as Int
                if (p1.P(p2 and 1, p2 and 3 != 2)) {
                    // The same L0.v_2.f value fills all three color slots, and 438 is passed as
                    // given. Body 16 is identical except that it uses L0.v_2.b.
                    val color = L0.v_2.f
                    ColorPickers.ColorPreview(
                        color,
                        color,
                        color,
                        p1,
                        438,
                    )
                } else {
                    p1.S()
                }
                Unit
            }

            6 -> {
                p1 as p0.q_2
                p2 as Int
                if (p1.P(p2 and 1, p2 and 3 != 2)) {
                    // This body passes the literal text directly instead of looking up an id, and
                    // it passes 54 where bodies 0, 24 and else pass 48.
                    k0.w3_2.d(
                        "Dev info",
                        G.c_2.F(E0.s_2.b, 8, 0.0f, 0.0f, 0.0f, 14),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p1,
                        54,
                        0,
                        262140,
                    )
                } else {
                    p1.S()
                }
                Unit
            }

            7 -> {
                p1 as p0.m_2
                p2 as Int
                // Bodies 7 through 12 differ only in which AppInfo function receives p1 and
                // p0.r_2.M(1).
                AppInfo.Details(
                    p1,
                    p0.r_2.M(1),
                )
                Unit
            }

            8 -> {
                p1 as p0.m_2
                p2 as Int
                AppInfo.Section(
                    p1,
                    p0.r_2.M(1),
                )
                Unit
            }

            9 -> {
                p1 as p0.m_2
                p2 as Int
                AppInfo.Overview(
                    p1,
                    p0.r_2.M(1),
                )
                Unit
            }

            10 -> {
                p1 as p0.m_2
                p2 as Int
                AppInfo.Panel(
                    p1,
                    p0.r_2.M(1),
                )
                Unit
            }

            11 -> {
                p1 as p0.m_2
                p2 as Int
                AppInfo.Summary(
                    p1,
                    p0.r_2.M(1),
                )
                Unit
            }

            12 -> {
                p1 as p0.m_2
                p2 as Int
                AppInfo.Item(
                    p1,
                    p0.r_2.M(1),
                )
                Unit
            }

            13 -> {
                p2 as I.A_2
                // Reads h() from the b and c members of p2.e and passes both, in that order, to
                // g6.a_2.H. p1 is ignored. Body 21 does the same through p2.d.
                g6.a_2.H(
                    arrayOf(
                        p2.e.b.h(),
                        p2.e.c.h(),
                    ),
                )
            }

            14 -> {
                p1 as p0.q_2
                p2 as Int
                // Bodies 14, 17, 18, 22 and 23 emit nothing when p1.P returns true and only call
                // p1.S otherwise. They still return Unit.
                if (!p1.P(p2 and 1, p2 and 3 != 2)) {
                    p1.S()
                }
                Unit
            }

            15 -> {
                p1 as p0.q_2
                p2 as Int
                if (p1.P(p2 and 1, p2 and 3 != 2)) {
                    // Draws the logo preview with PreviewDefaults.DEFAULT and 0, under the same P
                    // and S guard as the text bodies.
                    PreviewHelpers.drawLogoPreview(
                        PreviewDefaults.DEFAULT,
                        p1,
                        0,
                    )
                } else {
                    p1.S()
                }
                Unit
            }

            16 -> {
                p1 as p0.q_2
                p2 as Int
                if (p1.P(p2 and 1, p2 and 3 != 2)) {
                    val color = L0.v_2.b
                    ColorPickers.ColorPreview(
                        color,
                        color,
                        color,
                        p1,
                        438,
                    )
                } else {
                    p1.S()
                }
                Unit
            }

            17 -> {
                p1 as p0.q_2
                p2 as Int
                if (!p1.P(p2 and 1, p2 and 3 != 2)) {
                    p1.S()
                }
                Unit
            }

            18 -> {
                p1 as p0.q_2
                p2 as Int
                if (!p1.P(p2 and 1, p2 and 3 != 2)) {
                    p1.S()
                }
                Unit
            }

            19 -> {
                p1 as p0.q_2
                p2 as Int
                if (p1.P(p2 and 1, p2 and 3 != 2)) {
                    // This text call differs from the others in several ways. It passes a null
                    // modifier and 2 and 1 in two integer slots. It also passes the g field of
                    // p1.k(app.widget10.U3_2.a), which throws if that value is not a T3_2. Its
                    // trailing values are 0, 24960 and 110590.
                    k0.w3_2.d(
                        t7.u0_2.K(p1, 2131820652),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        (p1.k(app.widget10.U3_2.a) as app.widget10.T3_2).g,
                        p1,
                        0,
                        24960,
                        110590,
                    )
                } else {
                    p1.S()
                }
                Unit
            }

            20 -> {
                p2 as Int
                // Neither argument reaches the result, but p2 is still cast to Int and throws if
                // it is not one.
                J.c_2(d7.b_2.d(1))
            }

            21 -> {
                p2 as J.E_2
                g6.a_2.H(
                    arrayOf(
                        p2.d.b.h(),
                        p2.d.c.h(),
                    ),
                )
            }

            22 -> {
                p1 as p0.q_2
                p2 as Int
                if (!p1.P(p2 and 1, p2 and 3 != 2)) {
                    p1.S()
                }
                Unit
            }

            23 -> {
                p1 as p0.q_2
                p2 as Int
                if (!p1.P(p2 and 1, p2 and 3 != 2)) {
                    p1.S()
                }
                Unit
            }

            24 -> {
                p1 as p0.q_2
                p2 as Int
                if (p1.P(p2 and 1, p2 and 3 != 2)) {
                    val modifier = G.c_2.F(E0.s_2.b, 8, 0.0f, 0.0f, 0.0f, 14)
                    k0.w3_2.d(
                        t7.u0_2.K(p1, 2131820706),
                        modifier,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p1,
                        48,
                        0,
                        262140,
                    )
                } else {
                    p1.S()
                }
                Unit
            }

            25 -> {
                p1 as p0.m_2
                p2 as Int
                StartupLambdas.Content(
                    p1,
                    p0.r_2.M(1),
                )
                Unit
            }

            // Returns the value from b(), or null when that value is empty.
            26 -> {
                (p2 as K.q0_2).b().takeIf { it.isNotEmpty() }
            }

            27 -> {
                p1 as lf.a_2
                p2 as hf.a_2
                // Looks up a Context through p1.b by class with two null arguments, casts the
                // result, and starts K4.p_2 from it with 0.
                val builder =
                    K4.p_2(
                        p1.b(
                            Context::class,
                            null,
                            null,
                        ) as Context,
                        0,
                    )
                // These five lists go to K4.f_2 in declaration order. Only the fourth receives
                // entries, so the other four are passed empty.
                val firstList = ArrayList<Any>()
                val secondList = ArrayList<Any>()
                val thirdList = ArrayList<Any>()
                val factories = ArrayList<Any>()
                val fifthList = ArrayList<Any>()
                // Each entry pairs 5 with a factory object and the class key it is listed under.
                // The three entries are added in this order.
                factories.add(A.D_2(5, J8.a_2(1), i8.l::class))
                factories.add(A.D_2(5, J8.a_2(0), K4.E_2::class))
                factories.add(A.D_2(5, ImageModelFactory(), ImageModel::class))
                builder.E =
                    K4.f_2(
                        qc.f_2.L(firstList),
                        qc.f_2.L(secondList),
                        qc.f_2.L(thirdList),
                        qc.f_2.L(factories),
                        qc.f_2.L(fifthList),
                    )
                // E is assigned before t() is called, and the result of t() is what this body
                // returns.
                builder.t()
            }

            28 -> {
                val position = (p2 as L.x_2).c
                // Both c and e are cast to IntArray, so any other type throws before g6.a_2.H is
                // reached.
                g6.a_2.H(arrayOf(position.c as IntArray, position.e as IntArray))
            }

            else -> {
                // Any switchId outside 0 to 28, negative values included, runs this body, which
                // draws text for its own fixed id.
                p1 as p0.q_2
                p2 as Int
                if (p1.P(p2 and 1, p2 and 3 != 2)) {
                    val modifier = G.c_2.F(E0.s_2.b, 8, 0.0f, 0.0f, 0.0f, 14)
                    k0.w3_2.d(
                        t7.u0_2.K(p1, 2131820897),
                        modifier,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p1,
                        48,
                        0,
                        262140,
                    )
                } else {
                    p1.S()
                }
                Unit
            }
        }
    }
}
