/*
 * Supplies Moxy with a new TaxFeedbackViewState each time the presenter's view state is requested.
 */
package ru.syredex.android.taxes.feedback

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.TaxFeedbackViewState

class `TaxFeedbackPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TaxFeedbackViewState()
    }
}
