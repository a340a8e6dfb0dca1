/*
 * Supplies a fragment's AddTaxDocsArgs, read as a parcelable stored under "args_key" in the
 * fragment's argument bundle. The first successful read is stored in cachedArgs, and every later
 * read returns that object without touching the bundle.
 */
package unnamed

import android.os.BadParcelableException
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class AddTaxDocsArgsDelegate(storage: Fragment) :
    FragmentArgsDelegate<AddTaxDocsArgs>(storage) {

    private var cachedArgs: AddTaxDocsArgs? = null

    // Reads the arguments from the fragment's bundle once and keeps them afterwards
    override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): AddTaxDocsArgs {
        val cached = cachedArgs
        if (cached != null) {
            return cached
        }

        val arguments = storage.arguments
        val value: AddTaxDocsArgs? =
            if (arguments != null) {
                try {
                    // The bundle's class loader is set to the one that loaded AddTaxDocsArgs so
                    // that the parcelable can be unparcelled. If unparcelling fails with
                    // BadParcelableException, the value becomes null instead of the exception
                    // propagating.
                    arguments.classLoader = AddTaxDocsArgs::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", AddTaxDocsArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }

        // A missing bundle, a missing key or a failed unparcel all end here as an
        // IllegalArgumentException. In that case nothing is cached, so the next read tries the
        // bundle again.
        return requireNotNull(value).also { cachedArgs = it }
    }
}
