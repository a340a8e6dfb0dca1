/*
 * Supplies Moxy with a SearchViewState as the view state for ChooseModelPresenter's view.
 */
package ru.syredex.android.profile.transport.sts.model

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.SearchViewState

open class `ChooseModelPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SearchViewState()
}
