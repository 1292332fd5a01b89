/*
 * Provides three shared instances, selected by kind, that ComposeContentLambda kind 0 stores and
 * passes on. Kinds 0 and 2 cast their argument to J1.c_2 and pass one of its fields, with the
 * matching anchor from its c, to o4.e_2.x. Kind 1 ignores its argument and combines S_2 specs
 * built from 220/90 and 90/0 through x.i_2.c.
 */
package app.ui6

import x.S_2

class LayoutSpecLambda(val kind: Int) : Function1<Any?, Any?> {
    companion object {
        @JvmField
        val constrainTop: LayoutSpecLambda = LayoutSpecLambda(0)

        @JvmField
        val contentTransform: LayoutSpecLambda = LayoutSpecLambda(1)

        @JvmField
        val constrainBottom: LayoutSpecLambda = LayoutSpecLambda(2)
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as J1.c_2
                val parentAnchor: J1.e_2 = scope.c.d
                o4.e_2.x(scope.e, parentAnchor, 0.0f, 6)
                return Unit
            }
            1 ->
                return x.i_2.c(
                    S_2.c(y.e_2.s(220, 90, null, 4), 2).a(S_2.e(y.e_2.s(220, 90, null, 4), 0.92f, 4)),
                    S_2.d(y.e_2.s(90, 0, null, 6), 2)
                )
            else -> {
                val scope = p1 as J1.c_2
                val parentAnchor: J1.e_2 = scope.c.f
                o4.e_2.x(scope.g, parentAnchor, 0.0f, 6)
                return Unit
            }
        }
    }
}
