package registry

/**
 * The markers that logging walks (ListenerLogTree) while holding this registry's monitor.
 */
object MarkerRegistry {
    @JvmField
    val markers = ArrayList<Any>()
}
