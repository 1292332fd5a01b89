/*
 * Applies constraints to the given scope through J1.v_2.a; every kind value takes this same call.
 */
package app.widget

import m1.z_2

class ConstraintApplier(val constraints: J1.r_2, val kind: Int) : Function1<z_2, Unit> {
    override fun invoke(scope: z_2) {
        when (kind) {
            0 -> J1.v_2.a(scope, constraints)
            1 -> J1.v_2.a(scope, constraints)
            else -> J1.v_2.a(scope, constraints)
        }
    }
}
