/*
 * Gives Moxy a new NativeScreenViewState whenever it needs the view-state object for
 * OpenNativeAddTaxDocsDelegatePresenter.
 */
package ru.syredex.android.taxes.add.combo

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.NativeScreenViewState

@Suppress("unused")
class `OpenNativeAddTaxDocsDelegatePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = NativeScreenViewState()
}
