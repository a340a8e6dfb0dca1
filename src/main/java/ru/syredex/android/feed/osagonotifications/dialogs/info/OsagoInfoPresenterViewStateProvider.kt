/*
 * Supplies Moxy with a new PolicyViewState3 on each call, for OsagoInfoPresenter.
 */
package ru.syredex.android.feed.osagonotifications.dialogs.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PolicyViewState3

class `OsagoInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PolicyViewState3()
}
