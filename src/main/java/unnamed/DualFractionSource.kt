/*
 * Picks the primary value if it lies in 0..1, else the secondary's, else 1.0; collect runs primary
 * before secondary.
 */
package unnamed

class DualFractionSource(
  private val primary: FractionSource,
  private val secondary: FractionSource
) {
  fun fraction(): Double =
    primary.value()?.toDouble()?.takeIf { it in 0.0..1.0 } ?:
    secondary.value()?.toDouble()?.takeIf { it in 0.0..1.0 } ?: 1.0
  suspend fun collect() {
    primary.collect()
    secondary.collect()
  }
}
