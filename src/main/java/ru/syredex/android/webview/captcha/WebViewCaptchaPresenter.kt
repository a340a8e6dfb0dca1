/*
 * Drives the captcha fragment: on the first view attach, it sets up the web view and then loads
 * the URL taken from the arguments that the fragment assigns at creation.
 */
package ru.syredex.android.webview.captcha

import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.test.TestHelper
import unnamed.ArgsHolder
import unnamed.ArgsHolder2 as ArgsStore
import unnamed.CaptchaView
import unnamed.DispatcherProvider
import unnamed.UrlArgs

class WebViewCaptchaPresenter(
    dispatcherProvider: DispatcherProvider,
    private val testHelper: TestHelper
) : BaseCoroutinePresenter<CaptchaView>(dispatcherProvider), ArgsHolder<UrlArgs> by ArgsStore() {

    override fun onFirstViewAttach() {
        viewState.run {
            // Runs before the load, so the JavaScript bridge is already added when the page starts
            // loading.
            showResult()
            showMessage(args.url)
        }
    }
}
