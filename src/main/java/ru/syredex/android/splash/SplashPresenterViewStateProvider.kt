/*
 * Hands Moxy the view state that SplashPresenter's view commands pass through, building a new
 * SplashViewState on each call.
 */
package ru.syredex.android.splash

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.SplashViewState

class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SplashViewState()
}
