/*
 * Supplies a new NdflkaLandingViewState on every call when Moxy asks for the landing presenter's
 * view state.
 */
package ru.syredex.android.taxes.ndflka.landing

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `NdflkaLandingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = NdflkaLandingViewState()

}
