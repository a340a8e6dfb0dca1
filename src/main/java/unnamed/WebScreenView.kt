package unnamed

import moxy.MvpView

/**
 * A configurable screen: shows its native variant or the web page its remote config names
 * ([WebScreenViewState] replays it).
 */
interface WebScreenView : MvpView {

    fun openNativeScreen()

    fun showProgress()

    fun openWebViewScreen(link: WebViewScreenParams)
}
