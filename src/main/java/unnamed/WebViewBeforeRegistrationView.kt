/*
 * Web view screen shown before registration. Back exits through the app router, URL overrides go
 * to WebViewHelper, and JS bridge post messages drive navigation through the presenter or its
 * coordinator.
 */
package unnamed

import android.webkit.WebResourceRequest
import kotlinx.coroutines.launch
import moxy.MvpView
import moxy.ktx.moxyPresenter
import moxy.presenterScope
import ru.syredex.android.common.app.App
import ru.syredex.android.registration.before.WebViewBeforeRegistrationPresenter
import ru.syredex.android.webview.WebBridge
import ru.syredex.android.webview.WebViewAction
import ru.syredex.android.webview.WebViewFragment

class WebViewBeforeRegistrationView : WebViewFragment(), MvpView {
    private val presenter: WebViewBeforeRegistrationPresenter by moxyPresenter(WebViewBeforeRegistrationPresenterFactory())

    override fun handleBack(): Boolean {
        (App.appComponent() as AppComponent).router().exit()
        // Returning true reports the back press as handled.
        return true
    }

    override fun shouldOverrideRequest(request: WebResourceRequest): Boolean {
        // A detached fragment has no context, so the override falls back to false.
        return context?.let { context ->
            WebViewHelper.handleUrlOverride(
                context, request, WebViewPresenterInvoker(this)
            )
        } ?: false
    }

    override fun onJsBridgeCall(action: WebBridge.BridgeAction, data: String) {
        val presenter = presenter
        val coordinator = presenter.coordinator
        when (action) {
            // Only POST_MESSAGE is acted on. Its data is parsed into a WebViewAction, and
            // unmatched actions do nothing.
            WebBridge.BridgeAction.POST_MESSAGE -> when (WebViewAction.fromValue(data)) {
                WebViewAction.ACTION_NEXT_SCREEN, WebViewAction.ACTION_OPEN_FINES_REGISTRATION -> {
                    // presenterScope ties this work to the presenter's lifetime rather than the
                    // fragment's.
                    presenter.presenterScope.launch {
                        WebViewMessageCoroutine(presenter).run()
                    }
                }

                WebViewAction.ACTION_OPEN_TAXES_REGISTRATION -> {
                    // This screen is closed before tax document registration opens.
                    coordinator.closeScreen()
                    coordinator.navigation().open(
                        AddTaxDocsArgs(null, false, null, 25)
                    )
                }

                else -> {}
            }

            else -> {}
        }
    }
}
