/*
 * When the first view attaches, the presenter sends the progress view its hide-progress, error,
 * retry, content, show-progress and empty-state commands in this fixed order.
 */
package ru.syredex.android.policy.add.car

import ru.syredex.android.common.mvp.BasePresenter
import unnamed.Analytics
import unnamed.ProgressMvpView

class AddPolicyFormCarPresenter(private val analytics: Analytics) : BasePresenter<ProgressMvpView>() {
    override fun onFirstViewAttach() {
        viewState.hideProgress()
        viewState.showErrorMessage()
        viewState.showRetryButton()
        viewState.showContent()
        viewState.showProgress()
        viewState.showEmptyState()
    }
}
