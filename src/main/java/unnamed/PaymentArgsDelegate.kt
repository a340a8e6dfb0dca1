/*
 * Property delegate for the payment success args: the first read unparcels them from the fragment
 * arguments via BundleUtils, and later reads return the cached copy.
 */
package unnamed

import android.os.BadParcelableException
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

// Reads the args from the fragment arguments once and keeps them afterwards
class PaymentArgsDelegate(fragment: Fragment) :
    FragmentArgsDelegate<PaymentContract.PaymentSuccessArgs>(fragment) {

    private var cache: PaymentContract.PaymentSuccessArgs? = null

    override operator fun getValue(thisRef: ArgsHolder, property: KProperty<*>): PaymentContract.PaymentSuccessArgs {
        var args = cache
        if (args == null) {
            args = fragment.arguments?.run {
                try {
                    // The class loader is set before reading so the args class resolves;
                    // BadParcelableException yields null, and requireNotNull then throws
                    // IllegalArgumentException.
                    classLoader = PaymentContract.PaymentSuccessArgs::class.java.classLoader
                    BundleUtils.getParcelable(this, "args_key", PaymentContract.PaymentSuccessArgs::class.java)
                } catch (ignore: BadParcelableException) {
                    null
                }
            }
            requireNotNull(args)
            cache = args
        }
        return args
    }

}
