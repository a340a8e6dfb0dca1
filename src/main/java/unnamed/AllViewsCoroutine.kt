/*
 * Yields the view itself, then, for a ViewGroup, all values from a ViewTreeIterator over its
 * children.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

suspend fun SuspendIterableCollector<View>.allViews(view: View) {
    yield(view)

    if (view is ViewGroup) yieldAll(ViewTreeIterator(ChildViewIterator(view)))
}
