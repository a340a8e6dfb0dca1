/*
 * A payment-success fragment that reads its PaymentSuccessArgs from the fragment arguments under
 * "args_key" and caches them in ArgsDelegate. setPaymentSuccessArgs fills that cache, so later
 * reads skip the Bundle. getHostActivity creates a PaymentSuccessFragment2 bound to this fragment.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Parcelable
import androidx.fragment.app.Fragment
import ru.syredex.android.webview.WebViewFragment
import kotlin.reflect.KProperty

/**
 * Payment success
 */
class PaymentSuccessFragment : BaseConfigurableFragment(), ArgsHolder {
    override val label: String?
        get() = null
    override val config = ScreenId.SCREEN_ID_PAYMENT_SUCCESS

    override fun getHostActivity(): Fragment = PaymentSuccessFragment2().also { it.bind(this) }

    override fun createWebViewScreen(params: WebViewParams) = WebViewFragment.newInstance(params)

    private val argsDelegate = ArgsDelegate(this)

    private var args: PaymentSuccessArgs by argsDelegate

    override val paymentSuccessArgs: Parcelable
        get() = args

    override fun setPaymentSuccessArgs(parcelable: Parcelable) {
        args = parcelable as PaymentSuccessArgs
        // With the cache set, getValue returns this object without reading the Bundle.
        argsDelegate.cachedArgs = parcelable
    }

    class ArgsDelegate(fragment: Fragment) : ArgumentDelegate(fragment) {
        var cachedArgs: Parcelable? = null

        override fun getValue(thisRef: ArgsHolder, property: KProperty<*>): PaymentSuccessArgs {
            val cached = cachedArgs
            // On a cache miss, a null Bundle or a BadParcelableException leaves parcelable null,
            // and requireNotNull then throws IllegalArgumentException.
            if (cached == null) {
                val arguments = (fragment as Fragment).arguments
                val parcelable: PaymentSuccessArgs? = if (arguments != null) {
                    try {
                        // The class loader is set so unparcelling can resolve PaymentSuccessArgs.
                        arguments.classLoader = PaymentSuccessArgs::class.java.classLoader
                        ParcelableBundles.getParcelable(arguments, "args_key", PaymentSuccessArgs::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    null
                }
                val value = requireNotNull(parcelable)
                cachedArgs = value
                return value
            }
            return cached as PaymentSuccessArgs
        }
    }

    companion object
}
