/*
 * Passes the payment page's web view events to the fragment's presenter. Page starts set the
 * loading flag by host, page finishes detect the last page of the flow and complete the payment,
 * and errors and link checks run as coroutines in the presenter's scope. PDF links become a
 * request to open the document, and links with the "app" scheme finish the payment without being
 * loaded.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import javax.net.ssl.TrustManagerFactory

import kotlinx.coroutines.launch

import moxy.presenterScope

class PaymentWebViewClient(trustManagerFactory: TrustManagerFactory,
                           private val fragment: PaymentWebFragment) : SslErrorClient(trustManagerFactory) {

    override fun onPageFinished(view: WebView, url: String?) {
        if (url != null) {
            val presenter = fragment.presenter
            // A null response counts as having no extra step. With an extra step, a URL containing
            // "step3.jsp" ends the flow; without one, "step2.jsp" does.
            val hasExtraStep = presenter.paymentResponse?.hasExtraStep ?: false
            // The final page of the payment flow depends on whether the response has an extra step
            val isFinalPage = if ((hasExtraStep && url.contains("step3.jsp")) || (!hasExtraStep && url.contains("step2.jsp"))) {
                true
            } else {
                // With an extra step, a URL containing "about:blank" also counts as the last page,
                // but only when the args carry a callback URL.
                val responseHasExtraStep = presenter.paymentResponse?.hasExtraStep ?: false
                val isBlankPage = url.contains("about:blank")
                val isStep3 = url.contains("step3.jsp")
                val hasCallbackUrl = presenter.args.payment.callbackUrl != null
                responseHasExtraStep && (isStep3 || isBlankPage) && hasCallbackUrl
            }
            if (isFinalPage) {
                // checkUrl runs asynchronously, so close and completePayment proceed without
                // waiting for it.
                presenter.presenterScope.launch { presenter.checkUrl(url) }
                presenter.viewState.close()
                presenter.paymentResponse?.let { presenter.completePayment(it.paymentId) }
            }
            // Loading is cleared after every finished page that has a URL, final or not.
            presenter.viewState.setLoading(false)
        }
        with(fragment) {
            if (isDialog) {
                // In sheet mode the web view is redrawn after each page.
                binding.webView.invalidate()
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (url != null) {
            val presenter = fragment.presenter
            presenter.paymentResponse?.let { response ->
                val viewState = presenter.viewState
                val paymentUri = Uri.parse(response.paymentUrl)
                val pageUri = Uri.parse(url)
                // Loading is true only when the page's host equals the payment URL's host; a page
                // on any other host sets it to false.
                viewState.setLoading(paymentUri.host == pageUri.host)
            }
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        val presenter = fragment.presenter
        val failedUrl = request?.url?.toString()
        // The failed URL is null when the request is null, and is passed on as null.
        presenter.presenterScope.launch { presenter.onError(failedUrl) }
        super.onReceivedError(view, request, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val presenter = fragment.presenter
        // checkExternalUrl runs for every URL, whatever this method returns.
        presenter.presenterScope.launch { presenter.checkExternalUrl(url) }
        if (url.endsWith(".pdf")) {
            // The URL is stored on the presenter first; its last path segment, formatted, is what
            // gets opened, and returning true keeps the web view from loading it.
            presenter.webUrl = url
            val viewState = presenter.viewState
            val pdfUrl = checkNotNull(presenter.webUrl)
            val fileName = Uri.parse(pdfUrl).pathSegments.last()
            viewState.showMessage(formatFileName(fileName))
            return true
        }
        // App-scheme links complete the payment and are not loaded in the web view.
        if (Uri.parse(url).scheme == "app") {
            presenter.paymentResponse?.let { presenter.completePayment(it.paymentId) }
            presenter.viewState.close()
            return true
        }
        // Any other URL is loaded by the web view as usual.
        return false
    }

}
