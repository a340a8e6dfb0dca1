/*
 * Supplies a fragment's MarketScreenArgs as a delegated property: the first read takes the
 * Parcelable stored under "args_key" in the arguments Bundle, and every later read returns that
 * cached value.
 */
package unnamed

import android.os.BadParcelableException
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketScreenArgs

class ArgsDelegate(
    owner: Fragment
) : PropertyDelegate<ArgsHolder<*>, MarketScreenArgs>(owner) {

    private var cachedArgs: MarketScreenArgs? = null

    override operator fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): MarketScreenArgs {
        return cachedArgs ?: readArgs().also { cachedArgs = it }
    }

    private fun readArgs(): MarketScreenArgs {
        val arguments = storage.arguments
        val parcelable = if (arguments != null) {
            try {
                // The class loader is set first so the Bundle can unmarshal MarketScreenArgs.
                // Absent arguments or a BadParcelableException both become null, and
                // requireNotNull then throws IllegalArgumentException.
                arguments.classLoader = MarketScreenArgs::class.java.classLoader
                arguments.getParcelableCompat("args_key", MarketScreenArgs::class.java)
            } catch (e: BadParcelableException) {
                null
            }
        } else {
            null
        }
        return requireNotNull(parcelable)
    }
}
