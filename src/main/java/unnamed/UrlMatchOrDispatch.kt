/*
 * Callable whose kind picks the behaviour: 0 yields a Boolean url match, and any other kind yields
 * Unit after an optional dispatch.
 */
package unnamed

class UrlMatchOrDispatch(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // Matches items whose url equals the captured one
                val url = target as String?
                return p1 is UrlItem && p1.url == url
            }
            else -> {
                // Non-zero kinds cast both values unchecked, so a mismatched target or argument
                // throws ClassCastException.
                val tracker = target as RangeTracker
                val entry = p1 as TrackedEntry
                if (tracker.matches(entry.key)) {
                    entry.dispatch()
                }
                return Unit
            }
        }
    }
}
