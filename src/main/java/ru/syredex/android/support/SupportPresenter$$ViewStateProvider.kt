package ru.syredex.android.support

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** SupportPresenter's view is a plain MvpView: its view state carries no commands. */
class `SupportPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = object : MvpViewState<MvpView>(), MvpView {}
}
