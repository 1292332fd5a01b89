/*
 * Collects each fake override into members after passing it to sd.j_2.r, and throws an
 * IllegalStateException naming the owner on any conflict.
 */
package app.scope

import java.util.ArrayList

class OverrideConflictCollector(
    val members: ArrayList<Rc.c_2>,
    val owner: zd.h_2,
) : sd.k_2() {
    override fun b(fakeOverride: Rc.c_2) {
        sd.j_2.r(fakeOverride, null);
        members.add(fakeOverride);
    }

    override fun d(fromSuper: Rc.c_2, fromCurrent: Rc.c_2) =
        throw IllegalStateException("Conflict in scope of ${owner.b}: $fromSuper vs $fromCurrent");
}
