/*
 * Supplies Moxy with a new AddGrzOsagoViewState, which queues view commands from the presenter and
 * replays them to the attached view.
 */
package ru.syredex.android.registration.inner.osago

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddGrzOsagoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AddGrzOsagoViewState()
    }
}
