/*
 * Gives Moxy a new AddStsViewState as the view state for AddStsPresenter.
 */
package ru.syredex.android.registration.inner.car.sts

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AddStsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AddStsViewState()
    }
}
