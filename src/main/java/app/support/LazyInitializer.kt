package app.support

import launcher.providers.SwitchSupplier

/**
 * The initializers of PhotoShape's lazy shape lists: launcher/providers SwitchSupplier's cases 9 (the
 * shapes by name with their icon and whether they are free) and 10 (the shapes offered besides the
 * plain one), which build them.
 */
class LazyInitializer(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        9, 10 -> SwitchSupplier(kind).invoke()
        else -> throw IllegalArgumentException("LazyInitializer kind $kind")
    }
}
