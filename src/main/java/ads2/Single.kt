/*
 * A key wrapping one value, which may be null. It is equal by that item.
 */
package ads2

data class Single(val item: Any?) : Key
