/*
 * Builds the combined payment snapshot flow and feeds it to a single PaymentInfoCollector, which
 * keeps its pending-check job across emissions.
 */
package ru.syredex.android.fines.details

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn

/**
 * Объединяет успешный результат загрузки штрафа, состояние оплаты, способы оплаты и конфиг экрана
 * и передаёт их в [PaymentInfoCollector].
 */
class PaymentInfoSubscription(private val presenter: FineDetailsPresenter) {
    suspend operator fun invoke() {
        val fineFlow = presenter.fineRepository.fineFlow.asStateFlow().filter { it is Result2.Success }
        val feeFlow = presenter.paymentStateFlow
        val feeStateFlow = presenter.paymentTypesModel.paymentTypes
        val screenConfig = presenter.screenConfigFlow
        // combine emits only after all four sources have emitted, then on any change;
        // distinctUntilChanged drops equal snapshots, and flowOn moves this upstream onto the IO
        // dispatcher.
        val config = combine(fineFlow, feeFlow, feeStateFlow, screenConfig) { result, paymentState, paymentTypes, screenConfigValue ->
            FineDetailsPresenter.PaymentInfoResult(result, paymentState, paymentTypes, screenConfigValue)
        }
            .distinctUntilChanged()
            .flowOn(presenter.dispatchers.io())
        // The StateFlow-based fine source never completes, so collect suspends until the calling
        // coroutine is cancelled.
        config.collect(PaymentInfoCollector(presenter))
    }
}
