package app.clockwidget

import java.util.IdentityHashMap

/**
 * The order of PaletteCycleJob's rows; declared nowhere, written from that caller: a shuffle, as the
 * neighbour demos (app/ui6 ClockPresetLoader, app/editor3 IndexComparator) shuffle theirs, each
 * row keeping one random key so that the sort stays consistent (a guess).
 */
class PaletteOrderComparator : Comparator<ArrayList<Any>> {
    private val keys = IdentityHashMap<ArrayList<Any>, Int>()

    override fun compare(o1: ArrayList<Any>, o2: ArrayList<Any>): Int =
        compareValues(keys.getOrPut(o1) { (0..1073741823).random() }, keys.getOrPut(o2) { (0..1073741823).random() })
}
