/*
 * Draws one settings or menu row per invocation, chosen by kind, with p1 cast to I.d_2, p2 to
 * p0.q_2 and p3 to an Int flag word. Each branch calls p2.P with bits of p3. When P returns true,
 * the branch resolves an icon and a click action bound to state, then hands them to
 * WidgetRenderer.SettingsItem or PendingResultLambda.MenuItem. When P returns false, the branch
 * only calls p2.S. The click action is the value read from p2.M. It is replaced by a new
 * NavigationAction, which is passed to p2.k0, only when p2.i(state) is true or that value is
 * p0.l.a. Kinds 0 and 2 build their vector icons once and keep them in static fields shared across
 * instances.
 */
package app.compose.content

import app.navigation.NavigationAction
import app.util.PendingResultLambda
import app.widget.base.WidgetRenderer

/**
 * List item content lambdas merged into one class; [kind] selects which item is drawn.
 */
class ListItemLambdas(
    val state: a3.y_2,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Returns Unit whichever branch runs. p1 is cast in every branch but not otherwise used.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        val unit = Unit
        // Every branch compares the value from p2.M against empty by identity, not by equality.
        val empty = p0.l.a
        when (kind) {
            0 -> {
                p1 as I.d_2
                p2 as p0.q_2
                p3 as Int
                // hasInvalidations is false only when bits 0 and 4 of p3 together equal 16. So p3
                // = 16 gives false, while p3 = 17 or p3 = 0 gives true. It reaches p2.P along with
                // the lowest bit of p3.
                val hasInvalidations = ((p3 and 0x11) != 16)
                if (p2.P(p3 and 1, hasInvalidations)) {
                    // Kind 0 is the only branch that fills the second text slot, which kinds 1 and
                    // 2 leave null.
                    val titleRes = t7.u0_2.K(p2, 2131820706)
                    val textRes = t7.u0_2.K(p2, 2131820707)
                    // The cache is the static field g6.a_2.c, so the first kind 0 call in any
                    // instance builds the icon and every later call reuses it. Nothing here resets
                    // that field.
                    var icon = g6.a_2.c
                    // Build the icon once and cache it.
                    if (icon == null) {
                        val builder =
                            R0.e_2(
                                "Filled.EmojiObjects",
                                24.0f,
                                24.0f,
                                24.0f,
                                24.0f,
                                0L,
                                0,
                                false,
                                96,
                            )
                        val defaultFillType = R0.I_2.a
                        val fill = L0.Z_2(L0.v_2.b)
                        // The outline is four runs of commands, each opened by t and closed by j.
                        // Reordering or inserting calls changes the shape.
                        val path = R0.g_2(0, false)
                        path.t(12.0f, 3.0f)
                        path.l(-0.46f, 0.0f, -0.93f, 0.04f, -1.4f, 0.14f)
                        path.k(7.84f, 3.67f, 5.64f, 5.9f, 5.12f, 8.66f)
                        path.l(-0.48f, 2.61f, 0.48f, 5.01f, 2.22f, 6.56f)
                        path.k(7.77f, 15.6f, 8.0f, 16.13f, 8.0f, 16.69f)
                        path.B(19.0f)
                        path.l(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.q(0.28f)
                        path.l(0.35f, 0.6f, 0.98f, 1.0f, 1.72f, 1.0f)
                        path.x(1.38f, -0.4f, 1.72f, -1.0f)
                        path.p(14.0f)
                        path.l(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.C(-2.31f)
                        path.l(0.0f, -0.55f, 0.22f, -1.09f, 0.64f, -1.46f)
                        path.k(18.09f, 13.95f, 19.0f, 12.08f, 19.0f, 10.0f)
                        path.k(19.0f, 6.13f, 15.87f, 3.0f, 12.0f, 3.0f)
                        path.j()
                        path.t(14.0f, 19.0f)
                        path.q(-4.0f)
                        path.C(-1.0f)
                        path.q(4.0f)
                        path.B(19.0f)
                        path.j()
                        path.t(14.0f, 17.0f)
                        path.q(-4.0f)
                        path.C(-1.0f)
                        path.q(4.0f)
                        path.B(17.0f)
                        path.j()
                        path.t(12.5f, 11.41f)
                        path.B(14.0f)
                        path.q(-1.0f)
                        path.C(-2.59f)
                        path.r(9.67f, 9.59f)
                        path.s(0.71f, -0.71f)
                        path.r(12.0f, 10.5f)
                        path.s(1.62f, -1.62f)
                        path.s(0.71f, 0.71f)
                        path.r(12.5f, 11.41f)
                        path.j()
                        // path.a is read after the last path call, so it carries all four runs.
                        // The fill is L0.Z_2 over L0.v_2.b, and 1.0f, 2 and 1.0f are passed as
                        // given.
                        R0.e_2.a(builder, path.a, fill, 1.0f, 2, 1.0f)
                        icon = builder.b()
                        // The field is written only after builder.b() returns, so a throw anywhere
                        // earlier leaves it null and the next call builds the icon again.
                        g6.a_2.c = icon
                    }
                    // changed is computed before p2.M is read. The action is rebuilt when changed
                    // is true or the read value is the same object as empty. Otherwise the stored
                    // action is reused unchanged.
                    val changed = p2.i(state)
                    var result = p2.M()
                    if (changed || result === empty) {
                        result = NavigationAction(state, 5)
                        p2.k0(result)
                    }
                    // The action is cast to Function0, so a stored value of any other type throws
                    // here. The values 0 and 8 are passed as given.
                    WidgetRenderer.SettingsItem(
                        titleRes,
                        textRes,
                        icon,
                        null,
                        result as Function0<*>,
                        p2,
                        0,
                        8,
                    )
                } else {
                    p2.S()
                }
            }

            1 -> {
                p1 as I.d_2
                p2 as p0.q_2
                p3 as Int
                val hasInvalidations = ((p3 and 0x11) != 16)
                if (p2.P(p3 and 1, hasInvalidations)) {
                    val titleRes = t7.u0_2.K(p2, 2131820837)
                    // Kind 1 takes its icon from e4.G_2.t() on every call rather than from a
                    // cached field. It uses action number 4 and passes 48 where kind 0 passes 0.
                    val icon = e4.G_2.t()
                    val changed = p2.i(state)
                    var result = p2.M()
                    if (changed || result === empty) {
                        result = NavigationAction(state, 4)
                        p2.k0(result)
                    }
                    WidgetRenderer.SettingsItem(
                        titleRes,
                        null,
                        icon,
                        null,
                        result as Function0<*>,
                        p2,
                        48,
                        8,
                    )
                } else {
                    p2.S()
                }
            }

            2 -> {
                p1 as I.d_2
                p2 as p0.q_2
                p3 as Int
                val hasInvalidations = ((p3 and 0x11) != 16)
                if (p2.P(p3 and 1, hasInvalidations)) {
                    val titleRes = t7.u0_2.K(p2, 2131820897)
                    // Kind 2 caches its icon in a different static field from kind 0, so the two
                    // icons never replace each other.
                    var icon = com.google.android.gms.internal.measurement.J1_2.c
                    // Build the icon once and cache it.
                    if (icon == null) {
                        val builder =
                            R0.e_2(
                                "Filled.Code",
                                24.0f,
                                24.0f,
                                24.0f,
                                24.0f,
                                0L,
                                0,
                                false,
                                96,
                            )
                        val defaultFillType = R0.I_2.a
                        val fill = L0.Z_2(L0.v_2.b)
                        // Two runs of commands, each opened by t and closed by j, make up this
                        // outline.
                        val path = R0.g_2(0, false)
                        path.t(9.4f, 16.6f)
                        path.r(4.8f, 12.0f)
                        path.s(4.6f, -4.6f)
                        path.r(8.0f, 6.0f)
                        path.s(-6.0f, 6.0f)
                        path.s(6.0f, 6.0f)
                        path.s(1.4f, -1.4f)
                        path.j()
                        path.t(14.6f, 16.6f)
                        path.s(4.6f, -4.6f)
                        path.s(-4.6f, -4.6f)
                        path.r(16.0f, 6.0f)
                        path.s(6.0f, 6.0f)
                        path.s(-6.0f, 6.0f)
                        path.s(-1.4f, -1.4f)
                        path.j()
                        R0.e_2.a(builder, path.a, fill, 1.0f, 2, 1.0f)
                        icon = builder.b()
                        com.google.android.gms.internal.measurement.J1_2.c = icon
                    }
                    val changed = p2.i(state)
                    var result = p2.M()
                    if (changed || result === empty) {
                        // Action number 6. The trailing 0 and 10 differ from the 0 and 8 that kind
                        // 0 passes.
                        result = NavigationAction(state, 6)
                        p2.k0(result)
                    }
                    WidgetRenderer.SettingsItem(
                        titleRes,
                        null,
                        icon,
                        null,
                        result as Function0<*>,
                        p2,
                        0,
                        10,
                    )
                } else {
                    p2.S()
                }
            }

            3 -> {
                p1 as I.d_2
                p2 as p0.q_2
                p3 as Int
                val hasInvalidations = ((p3 and 0x11) != 16)
                if (p2.P(p3 and 1, hasInvalidations)) {
                    // Kind 3 and the else branch share the De.d_2.t() icon, the 3126 key and
                    // MenuItem. They differ only in the action number (17 here, 16 below) and the
                    // label literal.
                    val icon = De.d_2.t()
                    val changed = p2.i(state)
                    var result = p2.M()
                    if (changed || result === empty) {
                        result = NavigationAction(state, 17)
                        p2.k0(result)
                    }
                    PendingResultLambda.MenuItem(
                        3126,
                        result as Function0<*>,
                        icon,
                        "My Paywall",
                        p2,
                    )
                } else {
                    p2.S()
                }
            }

            else -> {
                // Every kind other than 0 through 3, negative values included, draws this item.
                p1 as I.d_2
                p2 as p0.q_2
                p3 as Int
                val hasInvalidations = ((p3 and 0x11) != 16)
                if (p2.P(p3 and 1, hasInvalidations)) {
                    val icon = De.d_2.t()
                    val changed = p2.i(state)
                    var result = p2.M()
                    if (changed || result === empty) {
                        result = NavigationAction(state, 16)
                        p2.k0(result)
                    }
                    PendingResultLambda.MenuItem(
                        3126,
                        result as Function0<*>,
                        icon,
                        "Revenuecat",
                        p2,
                    )
                } else {
                    p2.S()
                }
            }
        }
        return unit
    }
}
