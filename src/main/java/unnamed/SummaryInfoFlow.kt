/*
 * Turns each upstream pair of a non-resident flag and totals into one list for the payment
 * summary: a SummaryPaymentInfo, optional service rows and a trailing spacer. SummaryInfoFlow only
 * forwards collection to a SummaryInfoEmitter that wraps the downstream collector, so every
 * collect re-collects upstream. On each value the emitter reads the presenter's current service
 * selection and settings.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

import ru.syredex.android.R
import ru.syredex.android.payment.usecase.ServiceInfo
import ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter
import ru.syredex.android.prepay.revolution.paymethods.usecase.response.TotalInfo

/**
 * Преобразует поток пар (признак нерезидента, итоговая информация)
 * в единый список элементов сводки оплаты
 */
class SummaryInfoFlow constructor(
    private val upstream: Flow<Pair<Boolean, TotalInfo>>,
    private val presenter: PayMethodsPresenter
) : Flow<List<Any>> {

    override suspend fun collect(collector: FlowCollector<List<Any>>) {
        upstream.collect(SummaryInfoEmitter(collector, presenter))
    }

    class SummaryInfoEmitter constructor(
        private val collector: FlowCollector<List<Any>>,
        private val presenter: PayMethodsPresenter
    ) : FlowCollector<Pair<Boolean, TotalInfo>> {

        override suspend fun emit(value: Pair<Boolean, TotalInfo>) {
            val payInfo = presenter.paymentUseCase
            val (isNonResident, totalInfo) = value
            // first() takes the selection as it is right now, so a later change to the selection
            // alone emits nothing.
            val selectedServiceIds: List<ServiceInfo> = presenter.selectedServicesIdsFlow.first()
            val advances = totalInfo.advances

            // The header is always first; its services title appears only when there are advances.
            val result = mutableListOf<Any>(
                SummaryPaymentInfo(
                    sum = AppUtils.formatMoney(totalInfo.ordinancesAmount, payInfo, true),
                    sumTitle = totalInfo.ordinancesTitle,
                    advancesTotalSum = if (advances.isEmpty()) null else totalInfo.servicesTitle,
                    isNonResidentPrefix = isNonResident
                )
            )

            // With card saving enabled no service rows are added, even if advances exist.
            val advancesSummary = when (presenter.isSaveCardEnabled) {
                true -> emptyList()
                else -> {
                    advances.map { advance ->
                        val price = AppUtils.formatMoney(
                            sum = advance.price,
                            payInfo = payInfo,
                            withCurrencyIcon = true
                        )
                        val oldPrice = advance.oldPrice?.let {
                            AppUtils.formatMoney(it, payInfo, true)
                        }
                        val infoContent = advance.infoContent?.let {
                            InfoContentVO(infoTitle = it.title, infoText = it.description)
                        }
                        val isChecked = selectedServiceIds.find { it.id == advance.id } != null

                        // A row is enabled when it has info content or is already selected; with
                        // neither, it is disabled.
                        ServiceInfoVO(
                            advanceId = advance.id,
                            title = advance.title,
                            price = price,
                            oldPrice = oldPrice,
                            infoContent = infoContent,
                            isEnabled = advance.infoContent != null || isChecked
                        )
                    }
                }
            }
            result += advancesSummary
            // Always added last, so two advances with card saving off give four items.
            result += SpacerVO(
                presenter.paymentInfoRepository.getInt(R.dimen.prepay___rv_space_16),
                false
            )

            // Exactly one list is emitted per upstream value.
            collector.emit(result)
        }
    }
}
