/*
 * Decides on each combined payment snapshot whether the payment button is shown. With full fine
 * data, a successful payment state shows the button only when the chosen bank is among the SBP
 * banks, and updates the notifier's timing and state; an error hides it. With partial data it
 * launches PaymentFlowCheck, which the next emission cancels.
 */
package ru.syredex.android.fines.details

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import moxy.presenterScope

/**
 * Показывает или скрывает оплату в зависимости от загруженных данных и состояния оплаты.
 */
class PaymentInfoCollector(private val presenter: FineDetailsPresenter) :
    FlowCollector<FineDetailsPresenter.PaymentInfoResult> {
    /**
     * Holds the check launched for partial data so that the next emission can cancel it; null when
     * none is pending.
     */
    private var partialCheckJob: Job? = null

    override suspend fun emit(value: FineDetailsPresenter.PaymentInfoResult) {
        // A newer emission supersedes any pending check for earlier partial data.
        partialCheckJob?.cancel()
        partialCheckJob = null
        val lastUpdateHolder = presenter.fineInfoNotifier
        // The cast holds only because PaymentInfoSubscription filters the fine flow to
        // Result2.Success; any other result would throw ClassCastException.
        val data = (value.result as Result2.Success).value
        when {
            data.isFullData -> {
                when (val paymentState = value.paymentState) {
                    is FineDetailsPresenter.PaymentState.Success -> {
                        val fineInfo = paymentState.paymentMethods

                        val supported = paymentState.bankId in fineInfo.infoResponse.sbpBanks
                        // Stores the time since lastUpdateTime before the new payment methods
                        // replace the state; for example, 2500 ms elapsed is passed to
                        // roundToSeconds.
                        lastUpdateHolder.lastTimestamp =
                            FineInfoNotifier.roundToSeconds(System.currentTimeMillis() - lastUpdateHolder.lastUpdateTime)
                        lastUpdateHolder.state = fineInfo
                        if (supported) {
                            presenter.showPaymentButton(value.paymentTypes, value.screenConfig)
                        } else {
                            presenter.viewState.hidePaymentButton()
                        }
                    }

                    is FineDetailsPresenter.PaymentState.Error -> {
                        val error = paymentState.error
                        presenter.presenterScope.launch {
                            presenter.viewState.hidePaymentButton()
                        }
                    }

                    is FineDetailsPresenter.PaymentState.Empty -> Unit
                }
            }

            // Данные загружены не полностью: оплату показываем, если это разрешено конфигом экрана
            else -> {
                // Launched rather than awaited, so emit returns at once while PaymentFlowCheck
                // suspends on the screen config loader.
                partialCheckJob = presenter.presenterScope.launch {
                    PaymentFlowCheck(
                        presenter = presenter,
                        result = data,
                        paymentInfo = value,
                    ).invoke()
                }
            }
        }
    }
}
