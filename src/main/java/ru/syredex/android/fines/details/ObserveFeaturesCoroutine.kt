/*
 * Reads five feature switches from the presenter's featureManager and emits them together as one
 * FeatureFlags value into the collecting flow.
 */
package ru.syredex.android.fines.details

import kotlinx.coroutines.flow.FlowCollector

class ObserveFeaturesCoroutine(

    private val presenter: FineDetailsPresenter
) {

    suspend fun FlowCollector<FineDetailsPresenter.FeatureFlags>.run() {
        // Features are looked up by their numeric ids
        val isShowStyleNumber = presenter.featureManager.isEnabled(301)
        val isShowPennyEasy = presenter.featureManager.isEnabled(13001)
        val isShowPennyEasyAdditionalCardList = presenter.featureManager.isEnabled(251)
        val isShowRequestSticker = presenter.featureManager.isEnabled(478)
        val isShowUinPayment = presenter.featureManager.isEnabled(307)

        // The arguments are passed by position, so their order must follow FeatureFlags' parameter
        // order.
        emit(FineDetailsPresenter.FeatureFlags(isShowStyleNumber, isShowPennyEasy, isShowPennyEasyAdditionalCardList, isShowRequestSticker, isShowUinPayment))
    }
}
