package e4

import kotlin.random.Random

/** The random draws of the home list's presets (the Clock page's source and its preset factories). */
object GlanceActions {
    /** True with probability [p]. */
    @JvmStatic
    fun chance(p: Double): Boolean = Random.nextDouble() < p

    /** True once in [n] draws. */
    @JvmStatic
    fun oneIn(n: Int): Boolean = Random.nextInt(n) == 0
}
