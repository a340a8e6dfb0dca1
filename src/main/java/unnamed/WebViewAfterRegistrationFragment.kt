/*
 * A web view screen shown after registration. It moves on to the next screen when the page posts
 * the next-screen action through the JS bridge, or when navigation hits the close URL. The
 * presenter comes from the app component via Moxy. The back press is handed to the user info use
 * case and always consumed.
 */
package unnamed

import android.webkit.WebResourceRequest
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.activity.ContainerActivity
import ru.syredex.android.common.app.App
import ru.syredex.android.registration.after.WebViewAfterRegistrationPresenter
import ru.syredex.android.webview.JsBridge
import ru.syredex.android.webview.WebViewAction
import ru.syredex.android.webview.WebViewFragment

class WebViewAfterRegistrationFragment : WebViewFragment(),
    WebViewAfterRegistrationView {

    /**
     * Created and kept by Moxy, so it survives configuration changes.
     */
    private val presenter: WebViewAfterRegistrationPresenter by moxyPresenter {
        (App.AppComponentHolder.getAppComponent() as AppComponent).webViewAfterRegistrationPresenter()
    }

    /**
     * Returning true consumes the press, so the default back behaviour never runs here.
     */
    override fun onBackPressed(): Boolean {
        val appComponent = App.AppComponentHolder.getAppComponent() as AppComponent
        appComponent.userInfoUseCase().handleBack()
        return true
    }

    /**
     * Without an attached context nothing is overridden. Otherwise WebViewHelper decides, and it
     * calls handleUrl for URLs it passes to the browser handler.
     */
    override fun shouldOverrideRequest(request: WebResourceRequest?): Boolean {
        val context = context ?: return false
        return WebViewHelper.handleUrlOverride(
            context = context,
            webResourceRequest = request,
            browserUrlHandler = { url -> handleUrl(request, url) }
        )
    }

    /**
     * Only a POST_MESSAGE whose data maps to ACTION_NEXT_SCREEN has an effect. It is routed
     * through the presenter's view state rather than by calling openNextScreen directly.
     */
    override fun onJsBridgeCall(method: JsBridge.BridgeAction, data: String) {
        if (method == JsBridge.BridgeAction.POST_MESSAGE) {
            when (WebViewAction.fromValue(data)) {
                WebViewAction.ACTION_NEXT_SCREEN -> presenter.viewState.openNextScreen()
                else -> Unit
            }
        }
    }

    /**
     * Marks registration complete first, then navigates to whatever nextScreen returns after that.
     */
    override fun openNextScreen() {
        val appComponent = App.AppComponentHolder.getAppComponent() as AppComponent
        val userInfoUseCase = appComponent.userInfoUseCase()
        userInfoUseCase.completeRegistration()
        UserInfoUseCase.navigateTo(userInfoUseCase.nextScreen())
    }

    /**
     * The close URL finishes the host activity when it is a ContainerActivity, then navigates
     * onward. Any other URL goes to the parent's override, and its result is dropped.
     */
    private fun handleUrl(request: WebResourceRequest?, url: String) {
        when (url) {
            REGISTRATION_COMPLETE_CLOSE -> {
                (activity as? ContainerActivity)?.finish()
                openNextScreen()
            }
            else -> super.shouldOverrideRequest(request)
        }
    }

    private companion object {
        private const val REGISTRATION_COMPLETE_CLOSE = "syredex://action/close"
    }
}
