/*
 * currentRandom returns the value held by randoms, cast to java.util.Random.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : RandomSource() {
  @JvmField
  val randoms = RandomThreadLocal(0)

  override fun currentRandom(): Random {
    return randoms.get() as Random
  }
}
