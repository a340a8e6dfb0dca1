package ru.syredex.android.receipt

import android.net.Uri
import kotlinx.coroutines.launch
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.test.TestHelper
import moxy.presenterScope
import unnamed.Analytics
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.BackendApi
import unnamed.DateFormatter
import unnamed.DispatcherProvider
import unnamed.Unreachable
import unnamed.EventTracker
import unnamed.GrzAddOnlyView
import unnamed.PaymentKind
import unnamed.PaymentOrderFileCoroutine
import unnamed.ReceiptArgs
import unnamed.ResourceFormatter
import unnamed.Result
import unnamed.UserController
import unnamed.errorToBundle

/**
 * Receipt screen presenter for a fine or a payment. Its args are set by the screen before it
 * attaches.
 */
class ReceiptPresenter(dispatcherProvider: DispatcherProvider,
    val receiptRepository: BackendApi,
    val notifier: EventTracker,
    val userSession: UserController,
    val errorHandler: Analytics,
    val resources: ResourceFormatter,
    val testHelper: TestHelper
) : BaseCoroutinePresenter<GrzAddOnlyView>(dispatcherProvider), ArgsHolder<ReceiptArgs> {
    val stateHolder = ArgsHolder2<ReceiptArgs>()
    override var args: ReceiptArgs
        get() = stateHolder.args
        set(value) {
            stateHolder.args = value
        }

    fun getState(): ReceiptArgs = args

    override fun onFirstViewAttach() {
        val resolveId: Int

        this.notifier.trackEventById(2131952380)
        val fileType = getState().fileType
        // Only FINE and PAYMENT are handled. Any other kind reports unreachable and returns before
        // the view is touched.
        when (fileType) {
            PaymentKind.FINE -> resolveId = 2131953503
            PaymentKind.PAYMENT -> resolveId = 2131953502
            else -> {
                Unreachable.fail()
                return
            }
        }
        this.viewState.initToolbar(resolveId)
        this.viewState.initWebView()
        this.viewState.setupListeners()
        val pdfUrl = getState().pdfUrl
        this.viewState.loadDocuments(pdfUrl)

        val fileType2 = getState().fileType
        // A FINE receipt offers no payment order file. For PAYMENT the loader below decides.
        if (fileType2 == PaymentKind.FINE) {
            this.viewState.setBottomBarVisibility(false)
        }
        val fileType3 = getState().fileType
        if (fileType3 == PaymentKind.PAYMENT) {
            // PAYMENT receipts load in a coroutine in the presenter's scope, so first attach does
            // not wait for them. The payment order file's status decides what the screen offers.
            presenterScope.launch {
                when (val result = receiptRepository.getPaymentOrderFileStatus(getState().id, getState().fileType.value)) {
                    is Result.Success -> applyLoadingState(this@ReceiptPresenter, result.value.ppStatus)
                    is Result.Failure -> viewState.showError(result.error.errorToBundle())
                }
            }
        }
    }

    /**
     * The bottom bar asks the backend for the payment order file of this payment.
     */
    fun onPaymentOrderClick() {
        presenterScope.launch { PaymentOrderFileCoroutine(this@ReceiptPresenter)() }
    }

    /**
     * Names the PDF "example-invoice_<id>_<dd-MM-yyyy>.pdf" (an id of 0 is left out) and asks the
     * screen where to save it.
     */
    fun onSaveClick() {
        notifier.sendEvent(mapOf("type" to getState().fileType.value), 2131952379)
        val date = DateFormatter.format(System.currentTimeMillis(), "dd-MM-yyyy")
        val name = listOfNotNull(getState().id.takeIf { it != 0L }?.toString(), date).joinToString("_")
        viewState.requestSelectPathForDownloadFile("example-invoice_$name.pdf")
    }

    companion object {
        /**
         * Maps the payment order file status to the view: 0 offers to request the file, 1 shows it
         * was requested, 2 shows neither. Any other value changes nothing.
         */
        fun applyLoadingState(presenter: ReceiptPresenter, state: Int) {
            when (state) {
                0 -> {
                    presenter.viewState.setBottomBarVisibility(true)
                    presenter.viewState.setSuccessResultVisibility(false)
                }

                1 -> {
                    presenter.viewState.setSuccessResultVisibility(true)
                    presenter.viewState.setBottomBarVisibility(false)
                }

                2 -> {
                    presenter.viewState.setSuccessResultVisibility(false)
                    presenter.viewState.setBottomBarVisibility(false)
                }
            }
        }

        /**
         * Adds pdf=1 unless that exact pair is already present, so "r?id=5" becomes
         * "r?id=5&pdf=1". An empty string comes back unchanged. "r?pdf=0" gets a second pdf
         * parameter.
         */
        fun withPdfParam(url: String): String {
            if (url.isEmpty()) {
                return url
            }
            val uri = Uri.parse(url)
            if (uri.getQueryParameter("pdf") == "1") {
                return url
            }
            return uri.buildUpon().appendQueryParameter("pdf", "1").build().toString()
        }
}}
