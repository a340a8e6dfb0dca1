/*
 * Combines the shown tab's sync status, the payment types, the presenter's payment info and the
 * screen config into one state, and uses it to drive the pay controls on the fines list. invoke
 * first picks the document whose sync status is followed. It then merges four flows into
 * FinesListPresenter.SecondState through CombineSyncState. Each distinct state goes to
 * SyncStateCollector, which shows the pay buttons at once, sets them up in a coroutine, or hides
 * them.
 */
package ru.syredex.android.fines.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.payment.PaymentTypesModel
import unnamed.AppUtils
import unnamed.DocumentKind
import unnamed.DocumentSyncStatusFlow
import unnamed.FineSyncModel
import unnamed.FineTabItem

/**
 * Collects updates from [FinesListPresenter.syncStatusModel] together with payment types,
 * payment info and screen config, and shows the resulting payment state.
 */
class SubscribeToSyncModelAndPaymentTypes(private val presenter:  FinesListPresenter){

    suspend operator fun invoke() {
        // No document key when all fines are shown
        val currentDocumentKey = when (presenter.getArgs().tabItem.type) {
            FineTabItem.ItemType.ALL -> null
            else -> {
                val docNumber = presenter.getArgs().tabItem.id
                val docType = when (presenter.getArgs().tabItem.type) {
                    FineTabItem.ItemType.CAR -> DocumentKind.TRANSPORT
                    FineTabItem.ItemType.DL -> DocumentKind.DL
                    FineTabItem.ItemType.INN -> DocumentKind.INN
                    // This branch is never reached, because the outer when handles ALL first; it
                    // only keeps this when exhaustive.
                    FineTabItem.ItemType.ALL -> DocumentKind.TRANSPORT
                }
                FineSyncModel.Document(docNumber, docType)
            }
        }

        // combine emits only after each of the four flows has emitted at least once, then emits
        // again whenever any of them does. distinctUntilChanged drops states equal to the previous
        // one. flowOn moves only the upstream work to the background dispatcher, so the collector
        // runs in the caller's context.
        combine(
                DocumentSyncStatusFlow(presenter.syncStatusModel.stateFlow.asStateFlow(), currentDocumentKey)
                        .distinctUntilChanged(),
                presenter.paymentTypesModel.paymentTypes,
                presenter.stateFlow,
                presenter.screenConfigFlow,
                CombineSyncState()::invoke
        )
                .distinctUntilChanged()
                .flowOn(presenter.dispatchers.background())
                .collect(SyncStateCollector(presenter))
    }

    /**
     * Only packs the four latest values, in argument order, into one SecondState for the
     * collector.
     */
    private  class CombineSyncState {
        suspend operator fun invoke(
                syncState : FineSyncModel.FineSyncStatus,
                paymentTypes : PaymentTypesModel.PaymentTypes,
                summary : FinesListPresenter.PaymentInfo?,
                config : FinesListScreenConfig?
        ) = FinesListPresenter.SecondState(
                syncState,
                paymentTypes,
                summary,
                config
        )

    }

    private class SyncStateCollector(private val presenter: FinesListPresenter) : FlowCollector<FinesListPresenter.SecondState> {

        /**
         * The progress view is updated on every state, before any pay-button decision.
         */
        override suspend fun emit(value: FinesListPresenter.SecondState) {
            presenter.viewState.updateProgressView(value.syncStatus)

            val syncStatus = value.syncStatus
            val buttonConfig = value.screenConfig?.simplePayButtonConfig

            // Idle and Loading both count as syncing here, so the buttons are drawn directly from
            // this state in either case.
            val isSync = syncStatus is FineSyncModel.FineSyncStatus.Idle
                || syncStatus is FineSyncModel.FineSyncStatus.Loading

            val paymentInfo = value.paymentInfo


            if (paymentInfo != null) {
                // The shown event is sent only on Idle, so it is sent again on each new distinct
                // Idle state that carries payment info.
                if (syncStatus is FineSyncModel.FineSyncStatus.Idle) {
                    presenter.paymentHelper.analytics.trackEvent(paymentInfo.analyticsParams, R.string.fact_shown)
                }

                // Without any unpaid fines the pay button is hidden, whatever the sync status.
                if (paymentInfo.notPaidCount > 0) {
                    if (isSync) {
                        if (buttonConfig != null) {
                            presenter.viewState.initSimplePayButton(buttonConfig)
                        } else {
                            presenter.viewState.initPayButtons(value.paymentTypes)
                        }

                        val amount = paymentInfo.amountToPay
                        presenter.paymentHelper.lastShownAmount = amount

                        // A simple pay button from the config brings its own look, so title,
                        // subtitle and formatted amount are set only for the default buttons.
                        if (buttonConfig == null) {
                            val formattedAmount = AppUtils.formatMoney(amount, presenter.resources, true)
                            presenter.viewState.setTitle(paymentInfo.title)
                            presenter.viewState.setSubtitle(paymentInfo.subtitle)
                            presenter.viewState.setAmount(formattedAmount)
                        }
                        presenter.showPayButton(true, buttonConfig)
                    } else {
                        // Any status other than Idle or Loading ends up here, and paying is
                        // allowed only when it is Done.
                        presenter.isPayAllowed = syncStatus is FineSyncModel.FineSyncStatus.Done

                        val job = presenter.presenterScope.launch {
                            SetupPayButtonsCoroutine(presenter, value, buttonConfig)()
                        }

                        if (job == null) {
                            presenter.showPayButton(false, buttonConfig)
                        }
                    }
                } else {
                    presenter.showPayButton(false, buttonConfig)
                }
            } else {
                // No payment info yet, so the pay button is hidden.
                presenter.showPayButton(false, buttonConfig)
            }


        }

    }
}
