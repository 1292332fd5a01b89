/*
 * Chooses how checkSubtype converts a type through the state's type system context. Mode 0 and
 * modes other than 1 call different context methods, and mode 1 throws. The companion holds one
 * shared instance per mode.
 */
package types

class SubtypingMode(
    val mode: Int,
) : SubtypingBase() {

    override fun checkSubtype(state: TypeCheckerState, type: KotlinTypeMarker): SimpleTypeMarker {
        return when (mode) {
            0 -> state.typeSystemContext.j(type)
            1 -> throw UnsupportedOperationException("Should not be called")
            else -> state.typeSystemContext.h0(type)
        }
    }

    companion object {
        val NORMAL = SubtypingMode(0)
        val FORBIDDEN = SubtypingMode(1)
        val STRICT = SubtypingMode(2)
    }
}
