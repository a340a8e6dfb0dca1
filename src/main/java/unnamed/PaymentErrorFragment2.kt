/*
 * Fragment for the payment error screen that reads its parcelable args lazily from the fragment
 * arguments and caches them in a delegate. setArgs writes through FragmentArgs, getArgs reads
 * through the delegate, and getHostActivity builds a PaymentErrorFragment that the presenter
 * binder binds to this fragment.
 */
package unnamed

import androidx.core.os.BundleCompat

import android.os.Parcelable
import android.os.BadParcelableException
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.syredex.android.webview.WebViewScreen
import moxy.PresenterBinder

class PaymentErrorFragment2 : BaseConfigurableFragment(), ArgsHolder {

    override val label: String? = null

    override val config: ScreenId = ScreenId.SCREEN_ID_PAYMENT_ERROR

    private val argsDelegate = ArgsDelegate(this)
    /**
     * Reads go through ArgsDelegate.getValue, so after one successful read the bundle is not
     * parsed again.
     */
    private val args: PaymentErrorContract.Args? by argsDelegate

    override fun getHostActivity(): Fragment {
        return PaymentErrorFragment().apply {
            PresenterBinder.bind(this, this@PaymentErrorFragment2)
        }
    }

    override fun createWebViewScreen(webViewArgs: WebViewArgs): WebViewScreen {
        return WebViewScreen.create(webViewArgs)
    }

    override fun setArgs(args: Parcelable) {
        FragmentArgs.putArgs(this, args as PaymentErrorContract.Args)
    }

    override fun getArgs(): Parcelable? = args

    class ArgsDelegate(fragment: Fragment) :
        PropertyDelegate<ArgsHolder, PaymentErrorContract.Args?>(fragment) {
        private var args: PaymentErrorContract.Args? = null
        override fun getValue(thisRef: ArgsHolder, property: KProperty<*>): PaymentErrorContract.Args? {
            return args ?: fragment.arguments
                ?.let { arguments ->
                    try {
                        // The class loader is set before unparceling so the Args class can be
                        // resolved.
                        arguments.classLoader = PaymentErrorContract.Args::class.java.classLoader
                        BundleCompat.getParcelable(
                            arguments,
                            "args_key",
                            PaymentErrorContract.Args::class.java
                        )
                    } catch (e: BadParcelableException) {
                        // A malformed parcel counts as missing and falls through to the failure
                        // report.
                        null
                    }
                }
                ?.also { args = it }
                ?: run {
                    // Reached when the arguments are absent or hold no args; null is returned and
                    // nothing is cached.
                    VaultAssistant.fail("Required value was null.")
                    null
                }
        }
    }

}
