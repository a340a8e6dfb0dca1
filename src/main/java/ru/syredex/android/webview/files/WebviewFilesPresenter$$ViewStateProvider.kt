package ru.syredex.android.webview.files

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.`WebviewFilesView$$State`

// Moxy looks this class up by the presenter's name.
class `WebviewFilesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `WebviewFilesView$$State`()
}
