/*
 * Returns a function whose action depends on the constructor used. For kind 0, each array item is
 * placed at an x computed per child and a y taken from the parallel IntArray. For kind 1, the list
 * size, a ListItemSelector and a wrapped ListItemCallback built from the captured values are
 * passed to the scope's u.
 */
package app.lambdas

import C.h1
import app.editor.ListItemSelector
import app.ui.badge.ListItem
import app.ui.badge.ListItemCallback

/**
 * Kind 0 places children at their cross-axis positions;
 * kind 1 adds the items of a horizontal lazy grid.
 */
class PlaceChildrenLambda private constructor(
    val kind: Int,
    val anch: Int,
    val w: Any?,
    val c: Any?,
    val h: Any?,
    val ha: Any?
) : Function1<Any?, Any?> {

    /**
     * offset becomes anch, the value that each child's x is computed from.
     */
    constructor(items: Array<c1.j0_2?>, c: G.A_2, offset: Int, h: c1.W_2, ha: IntArray) : this(
        kind = 0,
        anch = offset,
        w = items,
        c = c,
        h = h,
        ha = ha
    )

    /**
     * offset is kept as anch and passed as the last ListItemCallback argument.
     */
    constructor(items: List<*>, c: Any?, s: ListItem, list: J.E_2, offset: Int) : this(
        kind = 1,
        anch = offset,
        w = items,
        c = c,
        h = s,
        ha = list
    ) {
        val dir = h1.Vertical
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as c1.i0_2
                val items = w as Array<c1.j0_2?>
                var i = 0
                // i indexes ha in step with items, so ha needs at least as many entries as items;
                // a null item throws at item!!.
                for (item in items) {
                    val next = i + 1
                    val child = item!!
                    val data = child.G()
                    val parentData = if (data is G.H0_2) data else null
                    val ld = (h as c1.W_2).layoutDirection
                    val obj = c as G.A_2
                    val resolver: G.c_2? = parentData?.c
                    // A child's own parent data, when it is a G.H0_2 with a non-null c, computes
                    // x; otherwise obj.b.a computes it from child.A_3, anch and the layout
                    // direction.
                    val x = if (resolver != null) resolver.i(anch, ld, child) else obj.b.a(child.A_3, anch, ld)
                    c1.i0_2.i(scope, child, x, (ha as IntArray)[i])
                    i = next
                }
            }
            else -> {
                val scope = p1 as J.x_2
                val list = w as List<*>
                val size = list.size
                // The selector and the callback are both built over the same list that supplies
                // size.
                val layoutInfo = ListItemSelector(3, list)
                val callback = ListItemCallback(
                    list, c, h as ListItem, ha as J.E_2, anch
                )
                // The callback is wrapped in x0.c_2 together with true and a constant int, and
                // that wrapper is what u receives.
                val lambda = x0.c_2(callback, true, -1117249557)
                (scope as J.l).u(size, layoutInfo, lambda)
            }
        }
        return Unit
    }
}
