/*
 * Takes each value from the calling thread's own ThreadLocalRandom.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Implementation of [RandomIntSource] backed by [ThreadLocalRandom].
 */
class ThreadLocalRandomSource() : RandomIntSource(0) {
  constructor(ignored: Int) : this()

  override fun randomInt(from: Int, until: Int): Int {
    // The result lies between from inclusive and until exclusive, and from must be less than
    // until.
    return ThreadLocalRandom.current().nextInt(from, until)
  }

  override fun asRandom(): Random {
    return ThreadLocalRandom.current()
  }
}
