/*
 * Supplies Moxy with a new ShowPolicyViewState on every call, so no two calls share one.
 */
package ru.syredex.android.osago.policy

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ShowPolicyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ShowPolicyViewState()
}
