/*
 * Gives Moxy a new PolicyAddingViewState each time the presenter's view state is requested.
 */
package ru.syredex.android.profile.transport.policy.add

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PolicyAddingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = PolicyAddingViewState()
}
