/*
 * Hosts the prepayment web screen and lets a moxy presenter swap in one of three native prepayment
 * fragments. Each of these fragments gets this fragment's arguments through copyArguments before
 * showFragment is called. Screen arguments are read lazily from the arguments Bundle under
 * "args_key" and cached after the first read. getScreenId and getAnalyticsParams derive the screen
 * id and the analytics payload from those arguments.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.prepay.OpenNativePrepayScreenDelegatePresenter
import ru.syredex.android.webview.WebViewFragment

class PrepayFragment : BaseWebScreenFragment(), OpenNativePrepayScreenView, ArgsHolder<PrepayContract.Args> {

    // Презентер создаётся и регистрируется через делегат moxy
    private val openNativeScreenDelegatePresenter: OpenNativePrepayScreenDelegatePresenter
            by moxyPresenter(OpenNativePrepayPresenterFactory(this))

    /**
     * The first read sets the Bundle's class loader so Args can be unmarshalled, then caches the
     * result, and later reads skip the Bundle. Missing arguments and a BadParcelableException both
     * end in requireNotNull throwing IllegalArgumentException.
     */
    override var args: PrepayContract.Args by object : ArgsDelegate<PrepayContract.Args>(this@PrepayFragment) {
        private var cachedArgs: Parcelable? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): PrepayContract.Args {
            val cached = cachedArgs
            if (cached == null) {
                val arguments = fragment.arguments
                val parcelable: Parcelable? = if (arguments != null) {
                    try {
                        arguments.classLoader = PrepayContract.Args::class.java.classLoader
                        getParcelableCompat(arguments, "args_key", PrepayContract.Args::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    null
                }
                val value = requireNotNull(parcelable)
                cachedArgs = value
                return value as PrepayContract.Args
            }
            return cached as PrepayContract.Args
        }
    }

    override fun getScreenTitle(): String? {
        return null
    }

    override fun showNativePrepay() {
        val fragment = NativePrepayFragment()
        copyArguments(fragment, this)
        showFragment(fragment)
    }

    override fun getAnalyticsParams(): AnalyticsParams {
        // LinkedHashMap keeps keys in insertion order, so the id lists come first, followed by
        // type, click_event, from, payment_type, is_tax_ip_fssp and the optional partial amount.
        val params = LinkedHashMap<String, String>()
        val fineIds = args.fineIds
        val orderIds = args.orderIds
        val taxIds = args.taxIds
        val from = args.from
        val clickEvent = args.clickEvent
        // The conversion goes by enum name, so valueOf throws IllegalArgumentException if args
        // carries a method with no PaymentMethod constant of the same name. CARD is reported as a
        // recurring card payment.
        val paymentMethod = PaymentMethod.valueOf(args.paymentMethod.name)
        val paymentType = when (paymentMethod) {
            PaymentMethod.CARD -> AnalyticsPaymentType.CARD_RECURRING
            PaymentMethod.SBP -> AnalyticsPaymentType.SBP
        }
        val type = args.type
        val isTaxIpFssp = args.isTaxIpFssp
        val taxPartialPayAmount = args.taxPartialPayAmount
        // Each id list is sent comma-joined, so fines [12, 34] become "12,34", and an empty list
        // leaves its key out entirely.
        if (fineIds.isNotEmpty()) {
            params["fine_ids"] = fineIds.joinToString(",")
        }
        if (orderIds.isNotEmpty()) {
            params["order_ids"] = orderIds.joinToString(",")
        }
        if (taxIds.isNotEmpty()) {
            params["tax_ids"] = taxIds.joinToString(",")
        }
        params["type"] = type.value
        params["click_event"] = clickEvent
        params["from"] = from
        params["payment_type"] = paymentType.value
        params["is_tax_ip_fssp"] = isTaxIpFssp.toString()
        // toLong drops any fractional part, so an amount of 1500.75 is sent as "1500".
        if (taxPartialPayAmount != null) {
            params["tax_partial_pay_amount"] = taxPartialPayAmount.toLong().toString()
        }
        return AnalyticsParams(params)
    }

    override fun getScreenId(): ScreenId {
        return when (args.type) {
            PrepayType.FINE -> ScreenId.SCREEN_ID_PREPAY
            PrepayType.ROAD -> ScreenId.SCREEN_ID_PREPAY_FOR_ROADS
            PrepayType.TAX -> ScreenId.SCREEN_ID_PREPAY_FOR_TAXES
        }
    }

    override fun showAlternativeNativePrepay() {
        val fragment = AlternativeNativePrepayFragment()
        copyArguments(fragment, this)
        showFragment(fragment)
    }

    override fun createDefaultFragment(): Fragment {
        val fragment: Fragment = NativePrepayFragment()
        // Unlike the show methods, this hands over the same arguments Bundle reference rather than
        // going through copyArguments.
        fragment.arguments = arguments
        return fragment
    }

    override fun createWebViewFragment(params: WebViewParams): WebViewFragment {
        return WebViewFragment.newInstance(params)
    }

    override fun showNativePrepayVariant() {
        val fragment = NativePrepayVariantFragment()
        copyArguments(fragment, this)
        showFragment(fragment)
    }
}
