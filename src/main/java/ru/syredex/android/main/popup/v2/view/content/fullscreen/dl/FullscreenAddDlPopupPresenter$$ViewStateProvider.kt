/*
 * Supplies Moxy with the view state for FullscreenAddDlPopupPresenter.
 */
package ru.syredex.android.main.popup.v2.view.content.fullscreen.dl

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ErrorCaptchaViewState

class `FullscreenAddDlPopupPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new ErrorCaptchaViewState instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = ErrorCaptchaViewState()
}
