/*
 * Keeps an insertion-ordered map of nullable keys to nullable values.
 */
package unnamed

internal class MapStore : ScopedResources() {
  val entries = LinkedHashMap<Any?, Any?>()
}
