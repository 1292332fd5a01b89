package manager

/**
 * Debug switches of the widget drawing.
 */
object WidgetFlags {
    /** Draws the widget's ids and size over it while it loads. */
    @JvmField
    @Volatile
    var showLoading = false
}
