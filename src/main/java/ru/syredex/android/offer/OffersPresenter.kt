/*
 * Presenter for the offers screen. Delete asks the view for confirmation, and confirming marks
 * OSAGO offers viewed through the use case, closing the screen on success.
 */
package ru.syredex.android.offer

import core.data.api.model.policy.PolicyOffer
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.offer.domain.SetOffersViewedUseCase

class OffersPresenter(
    private val setOffersViewedUseCase: SetOffersViewedUseCase,
) : BasePresenter<OffersView>() {

    fun markOffersViewed() {
        interact(setOffersViewedUseCase, PolicyOffer.Type.OSAGO.value) {
            onSuccess { viewState.closeScreen() }
        }
    }

    fun onDeleteSelected() {
        viewState.showAcceptDialog()
    }
}
