/*
 * Runs a payment status check as a coroutine state machine whose resume point is kept in label. On
 * first entry it asks the presenter's session repository for the status of response.paymentId with
 * the current payment type, suspending if needed, and the returned Result2 then drives the
 * outcome. A failure shows an error on the view, Completed reports completion through the payment
 * manager's navigator, Failed reports failure with any ApiException details, and Pending suspends
 * again on checkRevolutionNeeded. When that check yields true a loading dialog is shown; otherwise
 * launchPayment runs and the payment is reported as pending. The presenter and chosen app are
 * parked in fields across the second suspension so that state 2 can restore them.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import ru.syredex.android.loading.bottomsheet.LoadingDialogPresenter
import ru.syredex.android.payment.entities.PaymentSbpResponse
import ru.syredex.android.payment.sbp.PaymentSbpPresenter
import ru.syredex.android.prepay.paymethod.sbp.SelectSbpContract
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.CoroutineSingletons

/**
 * presenter and response stay fixed for the instance's whole run; the mutable fields below carry
 * state only between suspensions.
 */
class CheckPaymentStatusContinuation(
    val presenter: PaymentSbpPresenter,
    val response: PaymentSbpResponse,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>?, Any?> {

    /**
     * Holds the presenter across the suspension in checkRevolutionNeeded; state 2 reads it with
     * !!, so it must be set before label becomes 2.
     */
    var savedPresenter: PaymentSbpPresenter? = null
    /**
     * App passed to onPaymentPending, saved with savedPresenter before the second suspension and
     * restored in state 2.
     */
    var appInfo: SelectSbpContract.AppInfo? = null
    /**
     * Resume point: 0 before the status fetch, 1 after it suspended, 2 after checkRevolutionNeeded
     * suspended; any other value throws.
     */
    var label = 0

    /**
     * Builds a fresh instance with the same presenter and response, so each invoke starts at label
     * 0 instead of reusing this instance's state.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> =
        CheckPaymentStatusContinuation(presenter, response, completion as Continuation<Any?>?) as Continuation<Unit>

    /**
     * Entry used by a coroutine builder; the scope is handed to create but not used beyond that.
     */
    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Any?>?): Any? =
        (create(p1, p2) as CheckPaymentStatusContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var currentPresenter = presenter
        var suspendResult = result

        // Filled from the field in state 2, or from selectedApp or defaultApp once the fetch
        // result is a success.
        var appInfo: SelectSbpContract.AppInfo? = null

        when (label) {
            0 -> {
                // Rethrows if the start value carries a failure, so a failed start never reaches
                // the fetch.
                CoroutineErrors.throwOnFailure(suspendResult)
                // Label is set before the call so that a suspended fetch, when resumed with its
                // result, lands in state 1.
                label = 1
                suspendResult = currentPresenter.sessionRepository.fetchStatus(CheckPaymentStatusUseCase.CheckPaymentStatusParams(this.response.paymentId, currentPresenter.getPaymentState().payment.paymentType), this)
                // If the fetch finishes without suspending, its Result2 is already in
                // suspendResult and control falls through to the branch after the when.
                if (suspendResult == coroutine_suspended) {
                    return coroutine_suspended
                }
            }

            // Resumed after a suspended fetch: suspendResult now holds the Result2 passed to
            // resume and goes on to the branch below.
            1 -> CoroutineErrors.throwOnFailure(suspendResult)
            // Resumed after checkRevolutionNeeded suspended: the locals are rebuilt from the
            // fields and suspendResult is that call's Boolean.
            2 -> {
                appInfo = this.appInfo
                currentPresenter = this.savedPresenter!!
                CoroutineErrors.throwOnFailure(suspendResult)
                // Same handling as the non-suspended Pending path below: true shows the loading
                // dialog, false launches the payment and reports it as pending.
                return if (suspendResult as Boolean) {
                    val router = currentPresenter.router
                    val resourceProvider = currentPresenter.resourceProvider
                    // The same literal resource ids appear in the Pending branch below; both
                    // copies must change together.
                    AnalyticsManager.track(router, 2131952545)
                    (currentPresenter.viewState as PaymentSbpView).showLoading(
                        LoadingDialogPresenter.Args(
                            false,
                            false,
                            resourceProvider.getString(2131953573),
                            resourceProvider.getString(2131953572),
                            resourceProvider.getString(2131953873),
                            (currentPresenter.sbpCheckLazy.value as LoadingDialogPresenter.Args.OnBackAction)
                        )
                    )
                    Unit
                } else {
                    // launchPayment runs first; onPaymentPending is sent only when paymentResponse
                    // is non-null, otherwise nothing is reported.
                    PaymentSbpPresenter.launchPayment(currentPresenter)
                    val paymentResponse = currentPresenter.paymentResponse
                    if (paymentResponse != null) {
                        val paymentId = paymentResponse.paymentId
                        val feature = currentPresenter.paymentManager.navigator()
                        feature.onPaymentPending(
                            currentPresenter.getPaymentState().payment,
                            paymentId,
                            paymentResponse.transactionId,
                            currentPresenter.getPaymentState().params,
                            PaymentMethod2.SBP,
                            appInfo
                        )
                    }
                    Unit
                }
            }

            else -> {
                // Reached only when invokeSuspend runs with a label other than 0, 1 or 2.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // Only states 0 and 1 get here; state 2 returns from inside its own branch.
        val result1 = when (suspendResult) {
            is Result2.Failure -> {
                // The failure payload must be an Exception for this cast to pass; it is turned
                // into a bundle for showError.
                val value = suspendResult.value as Exception
                (currentPresenter.viewState as PaymentSbpView).showError(AppUtils.errorToBundle(value))
                Unit
            }

            is Result2.Success -> {
                val value = suspendResult.value
                val result = value as CheckPaymentStatusUseCase.CheckPaymentStatusResult
                val appInfo2 = currentPresenter.selectedApp
                val feature2 = currentPresenter.paymentManager

                // An explicitly selected app wins; with no selection, the payment state's
                // defaultApp is used for every report below.
                appInfo = appInfo2 ?: currentPresenter.getPaymentState().defaultApp
                // Completed is tested first; Failed and Pending are handled in the when below, and
                // any other result type goes to Unreachable.fail.
                if (result is CheckPaymentStatusUseCase.CheckPaymentStatusResult.Completed) {
                    PaymentSbpPresenter.launchPayment(currentPresenter)
                    val paymentResponse = currentPresenter.paymentResponse
                    if (paymentResponse != null) {
                        val paymentId = paymentResponse.paymentId
                        val feature3 = feature2.navigator()
                        feature3.onPaymentCompleted(
                            currentPresenter.getPaymentState().payment,
                            paymentId,
                            paymentResponse.transactionId,
                            currentPresenter.getPaymentState().params,
                            PaymentMethod2.SBP,
                            appInfo
                        )
                    }
                } else {
                    when (result) {
                        is CheckPaymentStatusUseCase.CheckPaymentStatusResult.Failed -> {
                            val cause = result.cause
                            // Only an ApiException cause updates orderId and returnUrl; for any
                            // other cause the presenter's previous values are passed on unchanged.
                            if (cause is ApiException) {
                                val error = cause.error
                                currentPresenter.orderId = error?.errorMessage
                                currentPresenter.returnUrl = error?.errorName
                            }
                            // Unlike Completed and Pending, failure is reported even when
                            // paymentResponse is null, with null transaction and payment ids.
                            val paymentResponse = currentPresenter.paymentResponse
                            val method4 = feature2.navigator()
                            method4.onPaymentFailed(
                                PaymentErrorArgs(
                                    currentPresenter.getPaymentState().payment,
                                    paymentResponse?.transactionId,
                                    paymentResponse?.paymentId,
                                    currentPresenter.orderId,
                                    currentPresenter.returnUrl,
                                    null
                                )
                            )
                            Unit
                        }

                        is CheckPaymentStatusUseCase.CheckPaymentStatusResult.Pending -> {
                            // These three writes must come before the call: if
                            // checkRevolutionNeeded suspends, state 2 has only these fields to
                            // restore from.
                            savedPresenter = currentPresenter
                            this.appInfo = appInfo
                            label = 2
                            val revolutionNeeded = PaymentSbpPresenter.checkRevolutionNeeded(currentPresenter, this)
                            if (revolutionNeeded == coroutine_suspended) {
                                return coroutine_suspended
                            }
                            // The Boolean came back without suspending, so it is handled here
                            // exactly as in state 2.
                            return if ((revolutionNeeded as Boolean)) {
                                val router2 = currentPresenter.router
                                val resourceProvider2 = currentPresenter.resourceProvider
                                AnalyticsManager.track(router2, 2131952545)
                                (currentPresenter.viewState as PaymentSbpView).showLoading(
                                    LoadingDialogPresenter.Args(
                                        false,
                                        false,
                                        resourceProvider2.getString(2131953573),
                                        resourceProvider2.getString(2131953572),
                                        resourceProvider2.getString(2131953873),
                                        (currentPresenter.sbpCheckLazy.value as LoadingDialogPresenter.Args.OnBackAction)
                                    )
                                )
                                Unit
                            } else {
                                PaymentSbpPresenter.launchPayment(currentPresenter)
                                val paymentResponse2 = currentPresenter.paymentResponse
                                if (paymentResponse2 != null) {
                                    val paymentId = paymentResponse2.paymentId
                                    val feature = currentPresenter.paymentManager.navigator()
                                    feature.onPaymentPending(
                                        currentPresenter.getPaymentState().payment,
                                        paymentId,
                                        paymentResponse2.transactionId,
                                        currentPresenter.getPaymentState().params,
                                        PaymentMethod2.SBP,
                                        appInfo
                                    )
                                }
                                Unit
                            }
                        }

                        else -> {
                            Unreachable.fail()
                            Unit
                        }
                    }
                }
                Unit
            }

            else -> {
                // Any value other than Result2.Failure or Result2.Success counts as impossible.
                Unreachable.fail()
                Unit
            }
        }
        // Every path that does not suspend or return earlier ends with Unit.
        return result1

    }
}
