package ru.syredex.android.osago.policy.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.OsagoPhotoViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
open class `OsagoPhotoPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Builds a new OsagoPhotoViewState on every call; nothing is cached here.
     */
    override fun getViewState(): MvpViewState<out MvpView> = OsagoPhotoViewState()
}
