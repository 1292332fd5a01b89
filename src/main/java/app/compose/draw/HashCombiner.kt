package app.compose.draw

/**
 * The steps of a data class's hashCode and toString that the compiled classes share (R8 put them
 * in one place): one more field mixed into a hash, and the last field closing a description.
 */
object HashCombiner {
    /** [acc] with [value] added, times [factor]: one step of `31 * h + field`. */
    @JvmStatic
    fun combine(value: Int, acc: Int, factor: Int): Int = (acc + value) * factor

    /** [builder] closed with its last [value] and [suffix]. */
    @JvmStatic
    fun finish(value: Int, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()
}
