package ru.syredex.android.common.onboarding

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import onboardingwebview.OnboardingWebviewFragmentViewState

// Moxy finds this class by the presenter's name followed by "$$ViewStateProvider"
open class `OnboardingWebviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new view state on every call; Moxy uses it to replay commands to views that attach again.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return OnboardingWebviewFragmentViewState()
    }
}
