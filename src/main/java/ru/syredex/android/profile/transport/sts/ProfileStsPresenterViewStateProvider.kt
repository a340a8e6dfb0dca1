/*
 * Supplies the view state for ProfileStsPresenter, creating a new RoadsViewStateDispatcher on each
 * call.
 */
package ru.syredex.android.profile.transport.sts

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import unnamed.RoadsViewStateDispatcher

class `ProfileStsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RoadsViewStateDispatcher()
    }
}
