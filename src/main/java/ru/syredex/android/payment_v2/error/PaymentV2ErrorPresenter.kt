package ru.syredex.android.payment_v2.error

import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.payment_v2.entities.PaymentV2Method
import ru.syredex.android.support.SupportPresenter
import unnamed.AppSelectAction
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.Analytics
import unnamed.DeviceTagStore
import unnamed.DialogResult
import unnamed.DispatcherProvider
import unnamed.ErrorReporter
import unnamed.EventTracker
import unnamed.FineDetailsView
import unnamed.PaymentMethodType
import unnamed.PaymentV2ErrorArgs
import unnamed.PaymentV2MethodVO
import unnamed.PaymentErrorKind
import unnamed.PaymentV2Data
import unnamed.PaymentV2SbpArgs
import unnamed.PaymentV2WebArgs
import unnamed.ResourceFormatter
import unnamed.ResultContext
import unnamed.ResultRegistry
import unnamed.ReviewListenerRegistry

/**
 * Error screen for a v2 payment. It also keeps dialog-result listeners through resultRegistry and serves
 * errorCodes as its id list.
 */
class PaymentV2ErrorPresenter(
    val router: EventTracker,
    private val resources: ResourceFormatter,
    val coordinator: Analytics,
    private val errorReporter: ErrorReporter?,
    dispatchers: DispatcherProvider,
) : BaseCoroutinePresenter<FineDetailsView>(dispatchers), DeviceTagStore, ReviewListenerRegistry, ArgsHolder<PaymentV2ErrorArgs> {

    private val resultRegistry = ResultRegistry(PaymentV2ErrorPresenter::class.java.name)
    private val argsHolder = ArgsHolder2<PaymentV2ErrorArgs>()

    /**
     * Only these error codes trigger a support-contact lookup. The same list is returned by ids().
     */
    private val errorCodes = listOf(10501)
    var methods: List<PaymentV2Method> = emptyList()

    var selectedMethod: PaymentV2Method? = null

    fun showMethodStatus(method: PaymentV2Method) = with(resources) {
        when (method.paymentMethod) {
            PaymentMethodType.CARD, PaymentMethodType.RECURRING_CARD -> {
                // a title ending in four digits is treated as a saved card
                if (method.title.takeLast(4).toIntOrNull() != null) {
                    val subtitle = getString(2131953146)
                    viewState.showAmountDetails(2131099688, 2131099695, subtitle, null, method.iconUrl)
                    viewState.setButtonEnabled(true)
                } else {
                    val subtitle = getString(2131953146)
                    val message = getString(2131953144)
                    // Without a saved card, the extra message is shown and no icon URL is passed.
                    viewState.showAmountDetails(2131099688, android.R.color.transparent, subtitle, message, null)
                    viewState.setButtonEnabled(true)
                }
            }
            PaymentMethodType.SBP, PaymentMethodType.SBP_APP, PaymentMethodType.RECURRING_SBP -> {
                // For SBP, only visibility changes and no method info is set.
                viewState.setButtonEnabled(true)
            }
        }
    }

    override var args: PaymentV2ErrorArgs
        get() = argsHolder.args
        set(value) {
            argsHolder.args = value
        }

    val state get() = argsHolder.args

    override fun onFirstViewAttach() {
        viewState.showProgress()

        viewState.navigateBack()

        viewState.showWarning(state.data.fullAmount.let { AppUtils.formatMoney(it, resources, true) })
        viewState.showDialog(state.title.orEmpty(), state.message.orEmpty())
        state.subtitle?.let(viewState::showSubtitle)

        val errorCode = state.errorCode
        presenterScope.launch {
            // A null error code, or one outside errorCodes, skips the support request entirely.
            if (errorCode == null || errorCode !in errorCodes) return@launch

            // The support contacts lookup for the code (supportUseCase, showSupportContact) stands
            // nowhere in this version; the support row (onSupportClick) opens the support form.
        }

        viewState.hideDialog()

        promoBannersProducer.loadBanners()

        router.trackServiceEvent(2131952227, state.data)
    }

    /**
     * The given tag is ignored. Every listener is passed to resultRegistry under a null tag.
     */
    override fun registerListener(tag: String?, listener: (ResultContext, Bundle) -> Unit) =
        resultRegistry.registerListener(null, listener)

    /**
     * Both must be assigned before onFirstViewAttach, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var supportPresenter: SupportPresenter
    lateinit var promoBannersProducer: PromoDataPresenter

    override fun getIds(): List<Int> = errorCodes

    fun restoreState(state: Parcelable) {
        // Any Parcelable other than PaymentV2ErrorArgs throws ClassCastException here.
        argsHolder.args = state as PaymentV2ErrorArgs
    }

    fun openUrl(url: String): Boolean {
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

    override fun setIds(ids: ArrayList<*>?) {

    }

    override fun isEnabled(id: String?): Boolean {
        return false
    }

    override fun saveState(outState: Bundle, tag: String) {
        resultRegistry.saveState(outState, tag)
    }

    override fun getItems(): ArrayList<*> {
        return resultRegistry.getItems()
    }

    override fun remove(id: String?): Boolean {
        return false
    }

    override fun isRegistered(tag: String): Boolean {
        return false
    }

    private val resultListener = resultRegistry.registerListener(null) { _: ResultContext, bundle: Bundle ->
        val parcelable = try {
            // The class loader is set first so that DialogResult can be unparcelled from the
            // bundle.
            bundle.classLoader = DialogResult::class.java.classLoader
            BundleCompat.getParcelable(bundle, "KEY_DATA", DialogResult::class.java)
        } catch (e: BadParcelableException) {
            null
        }
        // A missing or unreadable KEY_DATA ends in IllegalArgumentException.
        val result = requireNotNull(parcelable)
        presenterScope.launch {
            when (result.type) {
                AppSelectAction.SELECT_APP -> {
                    // A SELECT_APP result without appInfo does nothing.
                    result.appInfo?.let { appInfo ->
                        coordinator.paymentNavigator().navigateTo(PaymentV2SbpArgs(state.data, appInfo))
                    }
                }
                AppSelectAction.DISMISS -> Unit
            }
        }
    }

    override fun contains(tag: String): Boolean = false

    /**
     * A tap on a method row (PaymentErrorHandler): its info opens as a message; an available method
     * becomes the one the pay button uses, an unavailable one shows why as the title.
     */
    fun clickItem(item: Any, bundle: Bundle) {
        if (item is PaymentV2MethodVO) {
            if (bundle.getBoolean("is_info_click")) {
                viewState.showMessage(item.method.errorDescription ?: "")
            } else if (item.method.isAvailable) {
                viewState.showTitle(null)
                showMethodStatus(item.method)
                selectedMethod = item.method
                showMethods(methods)
            } else {
                viewState.showTitle(item.method.errorTitle)
            }
        }
    }

    /** Close: the payment flow is left for the main screen. */
    fun onCloseClick() = coordinator.clearStack()

    /** The cancel sheet's yes: the payment is given up. */
    fun onCancelConfirmed() = coordinator.clearStack()

    /** Pay again: a card (new or the same) goes back to the payment page, in place of this screen. */
    fun onPayClick() {
        val method = selectedMethod ?: state.data.paymentV2Method
        coordinator.router().replaceScreen(PaymentV2WebArgs(PaymentV2Data.copyWithMethod(state.data, method)))
    }

    /** The support row: the support form, with this error's message. */
    fun onSupportClick() = supportPresenter.openSupportWithMessage(PaymentErrorKind.PAYMENT_ERROR, state.message)
}
