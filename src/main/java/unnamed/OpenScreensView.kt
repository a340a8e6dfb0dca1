package unnamed

import moxy.MvpView

/**
 * A screen that shows one of its variants: the native one, the Flutter one or a web view
 * ([OpenScreensViewState] replays it).
 */
interface OpenScreensView : MvpView {

    fun openNativeScreen()

    fun showProgress()

    fun openFlutterScreen()

    fun openWebViewScreen(screen: WebViewScreenParams)
}
