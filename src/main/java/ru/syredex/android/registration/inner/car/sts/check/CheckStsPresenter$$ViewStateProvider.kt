/*
 * Gives Moxy the view state for CheckStsPresenter: a new CheckStsViewState on each getViewState
 * call.
 */
package ru.syredex.android.registration.inner.car.sts.check

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.CheckStsViewState

open class `CheckStsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = CheckStsViewState()

}
