/*
 * Supplies Moxy with a fresh ScreenConfigViewState each time a view state is requested for
 * ScreenConfigPresenter.
 */
package ru.syredex.android.configurablefeatures

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ScreenConfigViewState

class `ScreenConfigPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ScreenConfigViewState()
    }
}
