/*
 * Supplies Moxy with a new PolicyViewState on every getViewState call, so no two calls share an
 * instance.
 */
package ru.syredex.android.osago.policy.add

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PolicyViewState

open class `AddOsagoPolicyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PolicyViewState()
}
