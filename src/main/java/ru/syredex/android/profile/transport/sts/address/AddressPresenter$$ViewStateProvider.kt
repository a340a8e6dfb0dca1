/*
 * Supplies Moxy with an AddressViewState as the view state for AddressPresenter's view.
 */
package ru.syredex.android.profile.transport.sts.address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.AddressViewState

open class `AddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AddressViewState()
}
