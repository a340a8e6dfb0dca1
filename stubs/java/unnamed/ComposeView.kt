// Stand-in for Jetpack Compose's ComposeView (androidx.compose.ui, not in the build: the registry
// serves no Android build of it): a row of Android views. setContent clears the row and runs the
// content, which adds its views to it.
package unnamed

import android.content.Context
import android.widget.LinearLayout

class ComposeView(context: Context) : LinearLayout(context) {

    fun setContent(content: ComposeView.() -> Unit) {
        removeAllViews()
        content()
    }
}
