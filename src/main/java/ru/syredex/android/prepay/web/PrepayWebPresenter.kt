/*
 * Drives the prepay web screen from its DebtArgs. The args are stored through setArgs. On first
 * attach, notification and source extras in the optional bundle are handled, the ids and amounts
 * are packed into PrepayTaxesRepository.Args, and LoadPrepayUrlCoroutine is launched in the
 * presenter scope. Result listeners and their saved state are delegated to a ResultRegistry named
 * after this class. buildPaymentRequest turns the web page's string parameter map into
 * PaymentData, reading the same args, so setArgs is expected to run before either path.
 */
package ru.syredex.android.prepay.web

import android.os.Bundle

import kotlinx.coroutines.launch
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import unnamed.Analytics
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.ArgsHolderImpl
import unnamed.DebtArgs
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.LoadPrepayUrlCoroutine
import unnamed.PaymentData
import unnamed.PaymentParams
import unnamed.PaymentType
import unnamed.PrepayTaxesRepository
import unnamed.PrepayWebResultListener
import unnamed.PrepayWebView
import unnamed.PresenterScope
import unnamed.ResultRegistry
import unnamed.ResultSource
import unnamed.ReviewListenerRegistry

internal class PrepayWebPresenter(
    val app: App,
    private val notificationModel: NotificationModel,
    private val notificationCenter: PushNotifier,
    private val paymentProvider: EventTracker,
    val paymentParamsFactory: PrepayTaxesRepository,
    val resourceProvider: Analytics,
    dispatcherProvider: DispatcherProvider,
) : BaseCoroutinePresenter<PrepayWebView>(dispatcherProvider), ArgsHolder<DebtArgs>,
    ReviewListenerRegistry {

    private val resultRegistry = ResultRegistry(PrepayWebPresenter::class.java.name)

    /**
     * Registers PrepayWebResultListener when the presenter is built; the returned key is kept but
     * never read.
     */
    @Suppress("unused")
    private val resultListenerKey = resultRegistry.registerListener(
        null,
        PrepayWebResultListener(this),
    )

    private val state = ArgsHolderImpl<DebtArgs>()

    var request: PaymentData? = null

    override fun setArgs(args: DebtArgs) {
        state.setArgs(args)
    }

    override fun getArgs(): DebtArgs = state.getArgs()

    override fun onFirstViewAttach() {
        // When additionalData is null, both the notification handling and the source step are
        // skipped.
        getArgs().additionalData?.let {
            AppUtils.handleNotificationIntent(
                it,
                notificationModel,
                notificationCenter,
                null
            )
        }
        getArgs().additionalData?.let { AppUtils.applySourceFromBundle(it, paymentProvider) }
        // The arguments are positional, so their order must match the Args constructor.
        val params = PrepayTaxesRepository.Args(
            getArgs().fineIds,
            getArgs().orderIds,
            getArgs().roadIds,
            getArgs().taxIds,
            getArgs().debtType,
            getArgs().partialAmount,
            getArgs().extraParams,
            getArgs().taxDocument
        )
        PresenterScope.of(this).launch(block = LoadPrepayUrlCoroutine(this, params, null))
    }

    /**
     * Only the registry's listener state goes into the bundle; the DebtArgs are not saved here.
     */
    override fun saveState(state: Bundle, key: String) {
        resultRegistry.saveState(state, key)
    }

    // The key is not forwarded: listeners are always registered without one.
    override fun registerListener(
        key: String?,
        listener: (ResultSource, Bundle) -> Unit,
    ): ReviewListenerRegistry.KeyWithListener =
        resultRegistry.registerListener(null, listener)

    override fun getItems() = resultRegistry.getItems()

    companion object {
        fun buildPaymentRequest(
            params: Map<String, String>,
            presenter: PrepayWebPresenter,
        ): PaymentData {
            // Unparsable parts are dropped, so "12,abc, 15" gives only [12], because " 15" fails
            // toLongOrNull; a missing "ids" key gives an empty list.
            val ids = params["ids"]
                ?.split(",")
                ?.mapNotNull(String::toLongOrNull)
                .orEmpty()
            val paymentType = params["type"]
                .orEmpty()
                .let(PaymentType::fromValue)
            params["isPartialPayment"].toBoolean()

            // Only the ids matching the payment type are kept, the other lists stay empty
            val fineIds: List<Long>
            val orderIds: List<Long>
            val roadIds: List<Long>
            val taxIds: List<Long>
            // Example: args fineIds [1, 2] and orderIds [3] with ids [2, 3, 9] and type FINE give
            // fineIds [2] and orderIds [3]; intersect keeps the order of the args list.
            when (paymentType) {
                PaymentType.FINE -> {
                    fineIds = presenter.getArgs().fineIds.intersect(ids.toSet()).toList()
                    orderIds = presenter.getArgs().orderIds.intersect(ids.toSet()).toList()
                    roadIds = emptyList()
                    taxIds = emptyList()
                }
                PaymentType.TAX -> {
                    taxIds = presenter.getArgs().taxIds.intersect(ids.toSet()).toList()
                    fineIds = emptyList()
                    orderIds = emptyList()
                    roadIds = emptyList()
                }
                PaymentType.ROAD -> {
                    roadIds = presenter.getArgs().roadIds.intersect(ids.toSet()).toList()
                    fineIds = emptyList()
                    orderIds = emptyList()
                    taxIds = emptyList()
                }
            }

            // Missing or non-numeric amounts become 0, so "150.5" gives 0. A null args
            // partialAmount also becomes 0. useBonuses is true only for exactly "true", so "TRUE"
            // gives false. isSaveCard accepts "true" in any case, and a missing key gives false.
            // recurringId is passed through and may be null. taxDocument is always null here.
            return PaymentData(
                fineIds = fineIds,
                orderIds = orderIds,
                taxIds = taxIds,
                roadIds = roadIds,
                paymentType = paymentType,
                params = PaymentParams(
                    params["lastName"].orEmpty(),
                    params["firstName"].orEmpty(),
                    params["patronymic"].orEmpty(),
                ),
                totalAmount = params["totalAmount"]
                    ?.toLongOrNull() ?: 0,
                totalFeeAmount = params["totalFeeAmount"]
                    ?.toLongOrNull() ?: 0,
                payUrl = params["paymentSystem"].orEmpty(),
                isTaxIpFssp = presenter.getArgs().isTaxIpFssp,
                partialAmount = presenter.getArgs().partialAmount ?: 0,
                openFrom = presenter.getArgs().openFrom,
                recurringId = params["recurringTransactionId"],
                isSaveCard = params["isSaveCard"].toBoolean(),
                useBonuses = params["useBonuses"]
                    ?.toBooleanStrictOrNull() ?: false,
                taxDocument = null,
            )
        }
    }
}
