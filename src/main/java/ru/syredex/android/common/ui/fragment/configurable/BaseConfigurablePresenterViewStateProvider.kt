/*
 * Gives Moxy the view state for BaseConfigurablePresenter, building a new WebScreenViewState on
 * each call.
 */
package ru.syredex.android.common.ui.fragment.configurable

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.WebScreenViewState

class `BaseConfigurablePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = WebScreenViewState()
}
