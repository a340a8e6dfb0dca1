/*
 * Supplies Moxy with a new StsViewState on every getViewState call, for AddOnlyStsPresenter.
 */
package ru.syredex.android.profile.sts

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.StsViewState

open class `AddOnlyStsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = StsViewState()
}
