package ru.syredex.android.payment_v2.error

import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import kotlinx.coroutines.launch
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.payment_v2.entities.PaymentV2Method
import ru.syredex.android.support.SupportPresenter
import unnamed.AppSelectAction
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.Analytics
import unnamed.BundleParcelables
import unnamed.DeviceTagStore
import unnamed.DialogResult
import unnamed.DispatcherProvider
import unnamed.ErrorReporter2
import unnamed.EventTracker
import unnamed.FineDetailsView
import unnamed.InstrumentType
import unnamed.PaymentV2ErrorArgs
import unnamed.PaymentV2MethodVO
import unnamed.PaymentV2SbpSelection
import unnamed.PresenterScope
import unnamed.ResourceFormatter
import unnamed.ResultContext
import unnamed.ResultRegistry
import unnamed.ReviewListenerRegistry
import unnamed.Tracker

/**
 * Error screen for a v2 payment. It also keeps dialog-result listeners through logger and serves
 * errorCodes as its id list.
 */
class PaymentV2ErrorPresenter(
    private val router: EventTracker,
    private val resources: ResourceFormatter,
    private val coordinator: Analytics,
    private val tracker: Tracker?,
    dispatchers: DispatcherProvider,
) : BaseCoroutinePresenter<FineDetailsView>(dispatchers), DeviceTagStore, ReviewListenerRegistry, ArgsHolder {

    private val logger = ResultRegistry(PaymentV2ErrorPresenter::class.java.name)
    private val dataHolder = ArgsHolder2<PaymentV2ErrorArgs>()

    /**
     * Only these error codes trigger a support-contact lookup. The same list is returned by ids().
     */
    private val errorCodes = listOf(10501)
    private var methods: List<PaymentV2Method> = emptyList()

    var selectedMethod: PaymentV2Method? = null

    fun showMethodStatus(method: PaymentV2Method) = with(resources) {
        when (method.paymentMethod) {
            InstrumentType.YA -> {
                val subtitle = getString(2131953148)
                viewState.showPaymentMethodInfo(2131099681, android.R.color.transparent, subtitle, null, method.iconUrl)
                viewState.setPaymentMethodInfoVisible(true)
            }
            InstrumentType.APS, InstrumentType.GOOGLE_PAY -> {
                // The subtitle gets the full amount formatted by AppUtils.formatMoney.
                val subtitle = getString(2131953147, AppUtils.formatMoney(state.data.fullAmount, this, true))
                viewState.showPaymentMethodInfo(2131099688, 2131099695, subtitle, null, method.iconUrl)
                viewState.setPaymentMethodInfoVisible(true)
            }
            InstrumentType.BANK_CARD -> {
                // a title ending in four digits is treated as a saved card
                if (method.title.takeLast(4).toIntOrNull() != null) {
                    val subtitle = getString(2131953146)
                    viewState.showPaymentMethodInfo(2131099688, 2131099695, subtitle, null, method.iconUrl)
                    viewState.setPaymentMethodInfoVisible(true)
                } else {
                    val subtitle = getString(2131953146)
                    val message = getString(2131953144)
                    // Without a saved card, the extra message is shown and no icon URL is passed.
                    viewState.showPaymentMethodInfo(2131099688, android.R.color.transparent, subtitle, message, null)
                    viewState.setPaymentMethodInfoVisible(true)
                }
            }
            InstrumentType.SBP -> {
                // For SBP, only visibility changes and no method info is set.
                viewState.setPaymentMethodInfoVisible(true)
            }
        }
    }

    override val state get() = dataHolder.state

    override fun onFirstViewAttach() {
        viewState.showProgress()

        viewState.navigateBack()

        viewState.showWarning(state.data.fullAmount.let { AppUtils.formatMoney(it, resources, true) })
        viewState.showDialog(state.title.orEmpty(), state.message.orEmpty())
        state.subtitle?.let(viewState::showSubtitle)

        val errorCode = state.errorCode
        PresenterScope.of(this).launch {
            // A null error code, or one outside errorCodes, skips the support request entirely.
            if (errorCode == null || errorCode !in errorCodes) return@launch

            try {
                val response = supportPresenter.supportUseCase.getSupportContactsByCode(errorCode)

                viewState.showSupportContact(response)
            } catch (ex: Throwable) {
                ErrorReporter2.report(ex)
            }
        }

        viewState.hideDialog()

        promoBannersProducer.loadBanners()

        router.trackServiceEvent(2131952227, state.data)
    }

    /**
     * The given tag is ignored. Every listener is passed to logger under a null tag.
     */
    override fun registerListener(tag: String?, listener: (ResultContext, Bundle) -> Unit) =
        logger.registerListener(null, listener)

    /**
     * Both must be assigned before onFirstViewAttach, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var supportPresenter: SupportPresenter
    lateinit var promoBannersProducer: PromoDataPresenter

    override fun ids(): List<Int> = errorCodes

    override fun restoreState(state: Parcelable) {
        // Any Parcelable other than PaymentV2ErrorArgs throws ClassCastException here.
        dataHolder.state = state as PaymentV2ErrorArgs
    }

    override fun openUrl(url: String): Boolean {
        viewState.showLink(url)
        return true
    }

    fun showMethods(methods: List<PaymentV2Method>) {
        this.methods = methods
        // An item is marked selected only when it equals selectedMethod, so set selectedMethod
        // before calling this.
        val items = methods.map { PaymentV2MethodVO(selectedMethod == it, it) }
        viewState.showItems(items)
    }

    override fun setIds(ids: ArrayList<Int>?) {

    }

    override fun isEnabled(id: String?): Boolean {
        return false
    }

    override fun saveState(outState: Bundle, tag: String) {
        logger.saveState(outState, tag)
    }

    override fun getItems(): ArrayList<Int> {
        return logger.getItems()
    }

    override fun remove(id: String?): Boolean {
        return false
    }

    override fun isRegistered(tag: String): Boolean {
        return false
    }

    private val resultListener = logger.registerListener(null) { _: ResultContext, bundle: Bundle ->
        val parcelable = try {
            // The class loader is set first so that DialogResult can be unparcelled from the
            // bundle.
            bundle.classLoader = DialogResult::class.java.classLoader
            BundleParcelables.getParcelable(bundle, "KEY_DATA", DialogResult::class.java)
        } catch (e: BadParcelableException) {
            null
        }
        // A missing or unreadable KEY_DATA ends in IllegalArgumentException.
        val result = requireNotNull(parcelable)
        PresenterScope.of(this).launch {
            when (result.type) {
                AppSelectAction.SELECT_APP -> {
                    // A SELECT_APP result without appInfo does nothing.
                    result.appInfo?.let { appInfo ->
                        coordinator.router.push(PaymentV2SbpSelection(state.data, appInfo))
                    }
                }
                AppSelectAction.DISMISS -> Unit
            }
        }
    }
}
