/*
 * Gives Moxy the view state for AddStsRemindBottomPresenter: a new ProgressErrorViewState on each
 * getViewState call.
 */
package ru.syredex.android.registration.inner.car.sts.remind

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ProgressErrorViewState

open class `AddStsRemindBottomPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ProgressErrorViewState()

}
