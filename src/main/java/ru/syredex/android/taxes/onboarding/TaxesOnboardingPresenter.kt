/*
 * Logs an analytics event for the onboarding screen and for each choice, then tells the view which
 * flow to start.
 */
package ru.syredex.android.taxes.onboarding

import unnamed.EventTracker as AnalyticsManager
import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter

class TaxesOnboardingPresenter(
        private val analyticsManager: AnalyticsManager
) : BasePresenter<TaxesOnboardingView>() {
    /**
     * Moxy calls this once per presenter instance, so re-attaching the view after rotation does
     * not log the screen again.
     */
    override fun onFirstViewAttach() {
        analyticsManager.logEvent(R.string.event_taxes_onboarding_screen)
    }

    fun onFindByInnClick() {
        analyticsManager.logEvent(R.string.event_taxes_onboarding_inn_click)
        viewState.onInnSearchRequested()
    }

    fun onPayByOrderClick() {
        analyticsManager.logEvent(R.string.event_taxes_onboarding_uin_click)
        viewState.onUinAddRequested()
    }
}
