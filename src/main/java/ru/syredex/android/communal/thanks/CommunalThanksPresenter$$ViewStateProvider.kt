package ru.syredex.android.communal.thanks

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * The thanks sheet's view has no commands, so its view state only tracks attached views.
 */
class `CommunalThanksPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = object : MvpViewState<MvpView>(), MvpView {}
}
