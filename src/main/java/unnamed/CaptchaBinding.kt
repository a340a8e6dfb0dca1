package unnamed

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The views of the captcha sheet (WebViewCaptchaFragment): its close button and the web view. */
class CaptchaBinding(
    private val rootView: ConstraintLayout,
    val closeButton: ImageView,
    val webView: WebView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
