/*
 * Adapts a java.util.Random supplied by a subclass to Kotlin's Random.
 */
package unnamed

import kotlin.random.Random

abstract class RandomIntSource : Random() {

   abstract fun random(): java.util.Random

   /**
    * Keeps the top bitCount bits; the mask makes bitCount 0 return 0.
    */
   final override fun nextBits(bitCount: Int): Int =
      (random().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

   final override fun nextInt(): Int = random().nextInt()


}
