/*
 * Shows a web page after registration and connects it to a Moxy presenter. Incoming messages are
 * forwarded to the presenter. Close requests reach the host activity only when it implements
 * AfterRegistrationRouter; otherwise they are silently dropped. Callers build instances through
 * newInstance, which attaches the URL arguments.
 */
package ru.syredex.android.registration.after

import android.os.Bundle
import ct.BaseWebViewFragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import vp.AfterRegistrationRouter
import vp.AfterRegistrationView

class WebViewAfterRegistrationFragment : BaseWebViewFragment(), AfterRegistrationView {

    val presenter: WebViewAfterRegistrationPresenter by moxyPresenter(AfterPresenterProvider)

    override fun onMessage(message: String) {
        presenter.onMessageReceived(message)
    }

    override fun onClose() {
        (activity as? AfterRegistrationRouter)?.onClose()
    }

    /**
     * Gets the presenter from the application component each time Moxy invokes it.
     */
    private object AfterPresenterProvider : () -> WebViewAfterRegistrationPresenter {
        override fun invoke(): WebViewAfterRegistrationPresenter {
            return App.AppComponent.get().webViewAfterRegistrationPresenter()
        }
    }

    companion object {
        fun newInstance(url: String) = WebViewAfterRegistrationFragment().apply {
            arguments = WebViewAfterRegistrationFragment.createArgs(url)
        }

        fun createArgs(url: String): Bundle {
            return BaseWebViewFragment.createArgs(url, tag = "tag_webview_after_registration")
        }
    }
}
