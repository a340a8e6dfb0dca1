package ru.syredex.android.common.ui.webview

import fullscreenwebview.FullscreenWebViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this class by the presenter's name plus "$$ViewStateProvider"
class `FullscreenWebViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Builds a new FullscreenWebViewState on every call rather than reusing one.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return FullscreenWebViewState()
    }
}
