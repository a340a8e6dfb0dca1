/*
 * Gathers the policy preview's root layout and child views for its screen code; the toolbar's
 * views come as their own nested binding rather than as separate fields.
 */
package unnamed

import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The views of the policy preview (layout res_7f0d00cc).
 */
class ShowPolicyBinding(
    private val rootView: ConstraintLayout,
    val button: FloatingActionButton,
    val progressBar: ProgressBar,
    val toolbarBinding: ToolbarBinding,
    val webView: WebView,
) : ViewBinding {
    /**
     * The root is returned with its ConstraintLayout type kept, not widened to View.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
