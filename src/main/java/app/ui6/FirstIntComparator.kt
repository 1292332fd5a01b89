package app.ui6

import java.util.ArrayList

/**
 * Orders lists by their first element, an Int. Input that is not an ArrayList, or a result
 * that is not an Int, throws instead of comparing.
 */
class FirstIntComparator : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val item1 = (o1 as ArrayList<*>).first() as Int
        val item2 = (o2 as ArrayList<*>).first() as Int
        return compareValues(item1, item2)
    }
}
