package De

import ads2.PairKey

/** Lays a home list's items out in rows: two pairable items in a row share it. */
object HomeListPairing {
    /**
     * [items] in order, each pairable item followed by another pairable one joined with it in a
     * [PairKey]; any other item, and a pairable one without a partner, keeps its own row.
     */
    @JvmStatic
    fun pairItems(items: List<Any>, pairable: (Any) -> Any?): List<Any> {
        val rows = ArrayList<Any>(items.size)
        var i = 0
        while (i < items.size) {
            val item = items[i]
            if (pairable(item) == true && i + 1 < items.size && pairable(items[i + 1]) == true) {
                rows.add(PairKey(item, items[i + 1]))
                i += 2
            } else {
                rows.add(item)
                i++
            }
        }
        return rows
    }
}
