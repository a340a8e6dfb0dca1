/*
 * Gives Moxy a newly built AddGrzViewState each time it asks for AddGrzPresenter's view state.
 */
package ru.syredex.android.registration.inner.car.grz

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.AddGrzViewState

class `AddGrzPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> {
        return AddGrzViewState()
    }
}
