package ru.syredex.android.webview.actionhandler

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.`ActionHandlerView$$State`

// Moxy looks this class up by the presenter's name.
class `ActionHandlerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ActionHandlerView$$State`()
}
