package ru.syredex.android.payment_v2.web

import android.content.res.Resources
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.payment_v2.entities.PaymentV2Response
import ru.syredex.android.payment_v2.usecase.PaymentV2UseCase
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.Analytics
import unnamed.AppConfigRepository
import unnamed.CertificateTrustFactory
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.NotificationView
import unnamed.PaymentUseCaseImpl
import unnamed.PaymentV2WebArgs
import unnamed.ProfileIdsDeferred
import unnamed.RepositoryAdapter
import unnamed.UserSession

class PaymentV2WebPresenter(
    dispatcherProvider: DispatcherProvider,
    // RESOURCES
    private val resources: Resources,
    private val messages: EventTracker,
    private val resourceProvider: RepositoryAdapter?,
    private val navigator: CertificateTrustFactory,
    private val errorHandler: PaymentUseCaseImpl?,
    private val cache: AppConfigRepository,
    private val analytics: Analytics,
    private val preferences: UserSession,

    private val paymentUseCase: PaymentV2UseCase?,
) : BaseCoroutinePresenter<NotificationView>(dispatcherProvider), ArgsHolder<PaymentV2WebArgs> {
    /**
     * Arguments live in stateHolder, and restoreState replaces them; every read of args goes
     * through it.
     */
    private val stateHolder = ArgsHolder2<PaymentV2WebArgs>()
    var paymentResponse: PaymentV2Response? = null

    var returnUrl: String? = null
    var title: String? = null
    var description: String? = null
    var pendingJob: ProfileIdsDeferred? = null
    var dataLoaded = false
    var isFirstLoad = true

    override val args: PaymentV2WebArgs
        get() = stateHolder.args

    // Cancels the pending job and reports the payment with the current arguments
    fun cancelPendingJobAndReport() {
        // Any earlier pending job is cancelled before the new report; a null job is skipped.
        pendingJob?.cancel(null)
        // The transaction and payment ids stay null until paymentResponse is set; title and
        // description may also be null.
        analytics.startTransaction().submitPayment(
            args.data,
            paymentResponse?.transactionId,
            paymentResponse?.paymentId,
            title,
            description
        )
    }

    private fun buildRequestParams(): Map<String, String> {
        val idsName: String = resources.getString(R.string.payment_url_ids)
        val idsValue: String = args.data.ids.toString()
        val forWhatName: String = resources.getString(R.string.payment_url_for_what)
        // A null transactionId becomes the literal text "null" here, not an empty value.
        val forWhatValue: String = paymentResponse?.transactionId.toString()

        return mapOf(idsName to idsValue, forWhatName to forWhatValue)
    }

    override fun onFirstViewAttach() {
        // The report and the service event happen only while dataLoaded is false.
        if (!dataLoaded) {
            // Launched in presenterScope, so the report is cancelled along with the presenter's
            // scope.
            presenterScope.launch {
                cancelPendingJobAndReport()
            }
            messages.startServiceEvent(
                serviceName = R.string.service_name_hcs,
                serviceArgs = args.data
            )
        }
    }

    /**
     * Overwrites the arguments that the args getter returns from then on.
     */
    override fun restoreState(args: PaymentV2WebArgs) {
        stateHolder.args = args
    }
}
