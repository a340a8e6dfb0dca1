package ru.syredex.android.receipt

import android.net.Uri
import android.os.Parcelable
import kotlinx.coroutines.launch
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.test.TestHelper
import unnamed.Analytics
import unnamed.Args
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.CrashReportTaskProvider
import unnamed.DispatcherProvider
import unnamed.ErrorReporter2
import unnamed.EventTracker
import unnamed.GrzAddOnlyView
import unnamed.PaymentKind
import unnamed.PaymentReceiptLoader
import unnamed.PresenterScope
import unnamed.ResourceFormatter
import unnamed.UserSession

/**
 * Receipt screen presenter for a fine or a payment. Its Args come only through restoreState.
 */
class ReceiptPresenter(dispatcherProvider: DispatcherProvider,
    val receiptRepository: CrashReportTaskProvider?,
    val notifier: EventTracker,
    val userSession: UserSession,
    val errorHandler: Analytics,
    val resources: ResourceFormatter,
    val testHelper: TestHelper
) : BaseCoroutinePresenter<GrzAddOnlyView>(dispatcherProvider), ArgsHolder {
    val stateHolder = ArgsHolder2<Args>()
    override fun getState(): Args {
        return this.stateHolder.getArgs() as Args
    }

    override fun onFirstViewAttach() {
        val resolveId: Int

        EventTracker.trackEventById(this.notifier, 2131952380)
        val fileType = getState().fileType
        // Only FINE and PAYMENT are handled. Any other kind reports unreachable and returns before
        // the view is touched.
        when (fileType) {
            PaymentKind.FINE -> resolveId = 2131953503
            PaymentKind.PAYMENT -> resolveId = 2131953502
            else -> {
                ErrorReporter2.reportUnreachable()
                return
            }
        }
        this.viewState.showCount(resolveId)
        this.viewState.showEmptyState()
        this.viewState.hideKeyboard()
        val pdfUrl = getState().pdfUrl
        this.viewState.showMessage(pdfUrl)

        val fileType2 = getState().fileType
        // FINE turns loading off at once. PAYMENT leaves loading to the loader launched below.
        if (fileType2 == PaymentKind.FINE) {
            this.viewState.setLoading(false)
        }
        val fileType3 = getState().fileType
        if (fileType3 == PaymentKind.PAYMENT) {
            // PAYMENT receipts load in a coroutine in the presenter's scope, so first attach does
            // not wait for them.
            PresenterScope.scopeOf(this).launch {
                PaymentReceiptLoader(this@ReceiptPresenter)
            }
        }
    }

    override fun restoreState(args: Parcelable) {
        this.stateHolder.setArgs(args as Args)
    }

    companion object {
        /**
         * Maps a state code to the view: 0 means loading with submit off, 1 means ready with
         * submit on, 2 means idle with submit off. Any other value changes nothing.
         */
        fun applyLoadingState(presenter: ReceiptPresenter, state: Int) {
            when (state) {
                0 -> {
                    presenter.viewState.setLoading(true)
                    presenter.viewState.setSubmitEnabled(false)
                }

                1 -> {
                    presenter.viewState.setSubmitEnabled(true)
                    presenter.viewState.setLoading(false)
                }

                2 -> {
                    presenter.viewState.setSubmitEnabled(false)
                    presenter.viewState.setLoading(false)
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
