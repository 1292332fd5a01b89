package app.ui6

import java.util.ArrayList

/**
 * Orders lists by the Int that Z0 yields from each. Input that is not an ArrayList, or a result
 * that is not an Int, throws instead of comparing.
 */
class FirstIntComparator : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val item1 = nc.p_2.Z0(o1 as ArrayList<*>) as Int
        val item2 = nc.p_2.Z0(o2 as ArrayList<*>) as Int
        return g6.a_2.o(item1, item2)
    }
}
