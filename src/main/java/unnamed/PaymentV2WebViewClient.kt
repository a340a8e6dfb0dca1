/*
 * A WebView client for the payment page that reports page events to the fragment's presenter.
 * Loading ends when a page finishes, and refresh is enabled only while the page's host matches the
 * payment link's host. Navigations are logged, and PDF links and "app" scheme links are handled
 * here instead of loaded.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import javax.net.ssl.TrustManagerFactory
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.network.logging.NetworkLogItem
import ru.syredex.android.payment_v2.web.PaymentV2WebPresenter

internal class PaymentV2WebViewClient(
    factory: TrustManagerFactory,
    private val fragment: PaymentV2WebFragment
) : SslErrorClient(factory) {

    override fun onPageFinished(view: WebView, url: String?) {
        if (url == null) return
        fragment.presenter.viewState.setLoading(false)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (url == null) return

        fragment.presenter.run {
            // Before a payment response exists, the refresh state is left unchanged.
            val response = paymentResponse ?: return
            val paymentUrl = Uri.parse(response.paymentLink.orEmpty())
            val refreshUrl = Uri.parse(url)
            // An empty or missing payment link parses to a URI with no host, so refresh is
            // disabled for any page that has one.
            viewState.setRefreshEnabled(paymentUrl != null && refreshUrl != null && paymentUrl.host == refreshUrl.host)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        fragment.presenter.run {
            // write logs
            val item = NetworkLogItem()
            item.headers = resources.getString(R.string.note_url_headers)
            item.parameters = getLinkValue(resources.getString(R.string.note_url_parameter), url)
            // The log write runs in the presenter's scope and does not delay the return value.
            presenterScope.launch { writeLog(item) }

            if (url.endsWith(".pdf")) {
                returnUrl = url
                // The file name shown comes from the last path segment of the link.
                val documentUrl = requireNotNull(returnUrl)
                val lastSegment = Uri.parse(documentUrl).pathSegments.last()
                viewState.showError(AppUtils.getDocumentNameOnly(lastSegment))
                return true
            } else if (Uri.parse(url).scheme == "app") {
                // With no payment response, no status check starts, but the empty state is still
                // shown.
                paymentResponse?.run {
                    val id = paymentId
                    presenterScope.launch { checkStatus(id) }
                }

                viewState.showEmpty()
                return true
            }
        }
        // Returning false lets the WebView load any other URL itself.
        return false
    }
}
