package ru.syredex.android.webview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import unnamed.WebViewState

// Moxy looks this class up by its name.
class `WebViewFeaturePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a fresh WebViewState.
     */
    override fun getViewState(): MvpViewState<out MvpView> = WebViewState()
}
