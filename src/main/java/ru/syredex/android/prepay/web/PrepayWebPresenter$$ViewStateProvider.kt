/*
 * Supplies a new PrepayWebViewState whenever Moxy asks this provider for a view state.
 */
package ru.syredex.android.prepay.web

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PrepayWebViewState

internal class `PrepayWebPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PrepayWebViewState()
}
