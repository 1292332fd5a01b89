package util

/** List helpers of the editors' demo steps (app/clockwidget PaletteCycleJob); declared nowhere, written from that caller. */
object CollectionUtils {
    /** One row of the demo, its values in the order given. */
    fun toRow(vararg values: Any): ArrayList<Any> = arrayListOf(*values)
}
