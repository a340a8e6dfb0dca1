/*
 * Gives Moxy the view state for MarketOptionInfoPresenter; each call returns a new
 * ContentViewState.
 */
package ru.syredex.android.prepay.revolution.extraservices.marketscreen.dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import unnamed.ContentViewState

class `MarketOptionInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ContentViewState()
}
