package comparators

/**
 * The order of ui.layout ContentEntryList's entries (kind 15, the one its callers name): by the
 * index each entry was added with (the second of its (weight, index) key), so a layout's parts keep
 * the order their builder gives them whatever their weights; equal indexes keep their adding order.
 */
class EntryWeightComparator(val kind: Int) : Comparator<Pair<Pair<Double, Int>, *>> {
    override fun compare(a: Pair<Pair<Double, Int>, *>, b: Pair<Pair<Double, Int>, *>): Int =
        a.first.second.compareTo(b.first.second)
}
