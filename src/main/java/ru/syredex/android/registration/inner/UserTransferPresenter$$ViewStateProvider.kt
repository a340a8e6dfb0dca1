/*
 * Gives Moxy a new UserTransferViewState each time it asks for one.
 */
package ru.syredex.android.registration.inner

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UserTransferPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = UserTransferViewState()
}
