/*
 * Supplies Moxy with a fresh AddDlViewState for AddDlPresenter, which queues the commands sent to
 * its view.
 */
package ru.syredex.android.registration.inner.dl

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.AddDlViewState

class `AddDlPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = AddDlViewState()
}
