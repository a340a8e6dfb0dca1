/*
 * Waits for the first fine result that is a success with full data, together with the latest
 * feature data, and sends the details-screen analytics for it once: payment status, debt kind,
 * time since the last update with the unpaid payer id, payment try and warning events. Then, if
 * photos are enabled and the last fine result needs a call but has no photos, a photo load is
 * started in presenterScope without waiting for it. Features are observed on the io dispatcher.
 */
package ru.syredex.android.fines.details

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import unnamed.DebtKind
import unnamed.EventTracker
import unnamed.FineFlowHolder
import unnamed.Result2

internal suspend fun FineDetailsPresenter.subscribeFeaturesCoroutine(
    fineFlowHolder: FineFlowHolder
) {
    val fineFlowHolderImp = fineFlowHolder
    val flow =
        fineFlowHolderImp.flow.filter { (it as? Result2.Success)?.value?.isFullData == true }
    val resultsFlow =
        observeFeatures()
            .flowOn(dispatchers.io)
    val builder = PairBuilderCoroutine()

    // first() suspends until both flows have emitted, then cancels them; since the filter admits
    // only full-data successes, the cast to Result2.Success below does not fail.
    combine(flow, resultsFlow, builder)
        .first()
        .let { (result, featureData) ->
            (result as Result2.Success).value.apply {
                // the numbers passed to the tracker are string resource ids of the analytics events
                with(infoNotifier) {
                    fine?.also {
                        // Branch order decides overlaps: a closed fine that is also overdue is
                        // tracked as paid, and an overdue fine with an active discount is tracked
                        // as overdue.
                        val fineStatus = when {
                            it.isClosed() -> EventTracker.PaymentStatus.PAID.value
                            it.fineStatus == "in_progress" -> EventTracker.PaymentStatus.IN_PROGRESS.value
                            it.isOverdue -> EventTracker.PaymentStatus.OVERDUE.value
                            it.isDiscountActive() -> EventTracker.PaymentStatus.DISCOUNT.value
                            else -> EventTracker.PaymentStatus.UNPAID.value
                        }

                        resources.sendEvent(
                            hashMapOf(
                                "category" to EventTracker.Category.FINES.value,
                                "label" to fineStatus
                            ),
                            2131952047
                        )
                    }

                    val action = when (type) {
                        // The partial-payment id is chosen only when fine is non-null and
                        // isPartiallyPaid returns true; a null fine falls to the else id.
                        DebtKind.FINE -> if (fine?.isPartiallyPaid() == true)
                            2131952046 else 2131952044
                        DebtKind.ORDER -> 2131952045
                    }
                    resources.trackFinesEvent(action)
                    resourceProvider.run {
                        val time =
                            System.currentTimeMillis() - lastUpdateTime
                        // An unpaid order's orderId wins over an unpaid fine's fineId; if neither
                        // is unpaid, the timer event carries only the rounded elapsed time.
                        val payInfo = order?.takeIf {
                            it.isUnpaid()
                        }?.orderId ?: fine?.takeIf {
                            it.isUnpaid()
                        }?.fineId
                        val timerParams = mutableMapOf(
                            getString(R.string.analytics_time) to
                                time.roundToSeconds()
                        )
                        payInfo?.let {
                            timerParams[getString(R.string.analytics_pay_fines_payer_info)] = it.toLong()
                        }
                        resources.sendEvent(
                            timerParams,
                            2131952025
                        )
                    }
                    if (featureData.isPaymentAllowed) resources.trackEventById(R.string.analytics_pay_request_try)
                    if (fineInfo?.is127Error == true && featureData.isWarningEnabled) {
                        resources.trackEventById(R.string.analytics_127_warning_shown)
                    }
                }

                lastFineResult?.also { lastResult ->
                    val isNeedToCallExternal =
                        lastResult.fine?.let {
                            it.isNeedToCall && (it.photos.isNullOrEmpty())
                        } ?: false
                    if (featureData.isPhotosEnabled && isNeedToCallExternal) {
                        // With no fineId the also block is left through return@also and no load
                        // starts.
                        val fineId = lastResult.fine?.fineId ?: return@also
                        presenterScope.launch {
                            loadPhotos(
                                fineId,
                                false
                            )
                        }
                    }
                }
            }
        }
}
