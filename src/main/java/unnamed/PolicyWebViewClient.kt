/*
 * Turns WebView page-load callbacks into showing and hiding the fragment's progress bar.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows the preview's progress while the policy page loads.
 */
internal class PolicyWebViewClient(private val fragment: ShowPolicyFragment) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        fragment.setProgressVisible(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        fragment.setProgressVisible(false)
    }

    private fun ShowPolicyFragment.setProgressVisible(visible: Boolean) {
        // The fragment's view is null after it is destroyed, so a late page callback skips the
        // binding instead of touching it.
        view?.let { binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE }
    }
}
