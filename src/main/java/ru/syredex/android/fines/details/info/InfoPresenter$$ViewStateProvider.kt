package ru.syredex.android.fines.details.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.InfoViewState

open class `InfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new InfoViewState on every call. Nothing is cached here.
     */
    override fun getViewState(): MvpViewState<out MvpView> = InfoViewState()

}
