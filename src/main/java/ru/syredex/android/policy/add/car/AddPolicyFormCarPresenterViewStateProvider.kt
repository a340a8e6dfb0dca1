/*
 * Gives Moxy the car policy form presenter's view state, a new ProgressMvpViewState for each
 * request.
 */
package ru.syredex.android.policy.add.car

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ProgressMvpViewState

class `AddPolicyFormCarPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ProgressMvpViewState()
    }
}
