package unnamed

import android.view.View

/** Told when a LazyContainer has inflated its content. */
fun interface ContentListener {
    fun onContentInflated(content: View)
}
