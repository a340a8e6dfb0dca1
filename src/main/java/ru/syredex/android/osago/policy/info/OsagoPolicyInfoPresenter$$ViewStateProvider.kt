/*
 * Gives Moxy a new PolicyViewState4 as the view state it keeps for the policy info presenter.
 */
package ru.syredex.android.osago.policy.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PolicyViewState4

open class `OsagoPolicyInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = PolicyViewState4()
}
