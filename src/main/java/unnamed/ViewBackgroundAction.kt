/*
 * Callable whose kind picks the behaviour: 0 sets the captured View's background to the argument,
 * and any other kind tests for a url match.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View

class ViewBackgroundAction(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            // A null argument removes the background.
            0 -> {
                (target as View).background = p1 as Drawable?
                return Unit
            }
            else -> {
                // Matches items whose url equals the captured one
                val url = target as String?
                return p1 is UrlItem && p1.url == url
            }
        }
    }
}
