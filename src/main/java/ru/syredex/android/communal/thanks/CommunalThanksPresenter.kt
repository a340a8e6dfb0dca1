package ru.syredex.android.communal.thanks

import moxy.MvpPresenter
import moxy.MvpView

/**
 * Presenter of the thanks sheet shown after the communal address is sent. The sheet shows fixed
 * content, so the presenter pushes nothing to the view; the sheet tells it when it closes and then
 * goes on to the main screen by itself.
 */
class CommunalThanksPresenter : MvpPresenter<MvpView>() {

    /**
     * Nothing is left to do when the sheet closes: the address was handled before it opened.
     */
    fun onDialogDismissed() = Unit
}
