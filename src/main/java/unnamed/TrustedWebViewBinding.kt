/*
 * Keeps references to views that are already built: the root layout, reachable only through
 * getRoot, and four public fields that Java code reads directly.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The views of the trusted web screen (TrustedWebViewFragment). */
class TrustedWebViewBinding(
    private val rootView: ConstraintLayout,
    @JvmField val backButton: ImageView,
    @JvmField val progress: ProgressBar,
    @JvmField val toolbar: Toolbar,
    @JvmField val webView: WebView
) : ViewBinding {
    /**
     * Returned typed as View, as ViewBinding declares it.
     */
    override fun getRoot(): View = rootView
}
