package koinsupport

/**
 * A Koin object (the Koin instance or its root scope, launcher/providers SwitchSupplier 12 and 13)
 * with the supplier that reads it again from Koin's global context (SwitchSupplier 15 and 14);
 * written from those two calls, nothing else reads it. [get] gives the held value, else a new read.
 */
class KoinContextWrapper<T>(private val value: T?, private val getValue: () -> Any?) {
    @Suppress("UNCHECKED_CAST")
    fun get(): T = value ?: getValue() as T
}
