package ru.syredex.android.fines.details.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.InfoScreenViewState

open class `InfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new InfoScreenViewState on every call. Nothing is cached here.
     */
    override fun getViewState(): MvpViewState<out MvpView> = InfoScreenViewState()

}
