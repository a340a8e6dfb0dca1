/*
 * Lets Moxy build a new DeepLinkViewState on every call.
 */
package ru.syredex.android.deeplink

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.DeepLinkViewState

class `DeepLinkPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DeepLinkViewState()
}
