/*
 * Backs Kotlin's Random with ThreadLocalRandom, fetching the calling thread's generator on every
 * call instead of storing one. Ranged calls keep from inclusive and until exclusive.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    override fun nextInt(from: Int, until: Int) = ThreadLocalRandom.current().nextInt(from, until)
    override fun nextLong(from: Long, until: Long) = ThreadLocalRandom.current().nextLong(from, until)

    override val impl: Random get() = ThreadLocalRandom.current()
}
