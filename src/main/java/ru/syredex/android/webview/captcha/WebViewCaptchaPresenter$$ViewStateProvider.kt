/*
 * Each call to getViewState returns a new CaptchaWebViewState, which Moxy uses to relay commands
 * to the view.
 */
package ru.syredex.android.webview.captcha

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.CaptchaViewState as CaptchaWebViewState

class `WebViewCaptchaPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CaptchaWebViewState()
    }
}
