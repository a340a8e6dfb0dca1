/*
 * Supplies a fresh UrlViewState each time Moxy asks for the view state of TrustedWebViewPresenter.
 */
package ru.syredex.android.common.ui.activity

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.UrlViewState

open class `TrustedWebViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = UrlViewState()
}
