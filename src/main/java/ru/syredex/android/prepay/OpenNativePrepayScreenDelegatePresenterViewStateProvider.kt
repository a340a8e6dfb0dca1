/*
 * Gives moxy a NavigationViewState as the view state of OpenNativePrepayScreenDelegatePresenter.
 */
package ru.syredex.android.prepay

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.NavigationViewState

open class `OpenNativePrepayScreenDelegatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = NavigationViewState()
}
