/*
 * Hands Moxy a newly created OpenScreensViewState on every getViewState call, as the view state
 * for the matching presenter.
 */
package ru.syredex.android.insurance

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.OpenScreensViewState

open class `OpenNativeInsuranceScreenDelegatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OpenScreensViewState()
    }
}
