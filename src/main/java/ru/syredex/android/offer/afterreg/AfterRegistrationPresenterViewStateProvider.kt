/*
 * Gives Moxy a new `AfterRegistrationView$$State` that records and replays this presenter's view
 * commands.
 */
package ru.syredex.android.offer.afterreg

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AfterRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AfterRegistrationView$$State`()
}
