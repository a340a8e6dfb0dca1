/*
 * Shows a web page before registration and connects it to a Moxy presenter. For each URL request,
 * WebUrlHelper checks it and hands any action it finds to the presenter. Raw messages go to
 * onMessageReceived. The presenter's view callbacks either notify the host activity, when it
 * implements BeforeRegistrationRouter, or navigate to MainActivity. There is no newInstance here,
 * so callers use createArgs directly.
 */
package ru.syredex.android.registration.before

import android.os.Bundle
import android.webkit.WebResourceRequest
import androidx.navigation.fragment.findNavController
import ct.BaseWebViewFragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.main.MainActivity
import sj.WebUrlHelper
import wp.BeforeRegistrationRouter
import wp.BeforeRegistrationView

class WebViewBeforeRegistrationFragment : BaseWebViewFragment(), BeforeRegistrationView {

    val presenter: WebViewBeforeRegistrationPresenter by moxyPresenter(BeforePresenterProvider)

    override fun onRegistered() {
        (activity as? BeforeRegistrationRouter)?.onRegistered()
    }

    // Actions found in the loaded URL are forwarded to the presenter
    override fun shouldOverrideUrl(request: WebResourceRequest?): Boolean {
        // When the fragment has no context, the helper is skipped and the method returns false.
        return context?.let {
            WebUrlHelper.handleRequest(it, request) { action: String -> presenter.onAction(action) }
        } ?: false
    }

    override fun onMessage(message: String) {
        presenter.onMessageReceived(message)
    }

    override fun onFinish() {
        (activity as? BeforeRegistrationRouter)?.onFinish()
    }

    override fun openMain() {
        findNavController().navigate(
            R.id.action_webViewBeforeRegistrationFragment_to_mainActivity,
            MainActivity.createBundle(setNewTaskFlag = true)
        )
        // Finishing the current activity after navigating keeps it from staying in the back stack
        // behind MainActivity.
        activity?.finish()
    }

    private object BeforePresenterProvider : () -> WebViewBeforeRegistrationPresenter {
        override fun invoke(): WebViewBeforeRegistrationPresenter {
            return App.AppComponent.get().webViewBeforeRegistrationPresenter()
        }
    }

    companion object {
        fun createArgs(url: String): Bundle {
            return BaseWebViewFragment.createArgs(url, tag = "tag_webview_before_registration")
        }
    }
}
