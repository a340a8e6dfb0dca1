/*
 * Property delegate for the fines registration args: the first read unparcels them from the
 * fragment's arguments, and later reads return the cached copy.
 */
package unnamed

import android.os.BadParcelableException
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

// Reads the args from the fragment arguments once and keeps them afterwards
class FinesArgsDelegate(fragment: Fragment) :
    FragmentArgsDelegate<FinesRegistrationContract.Args>(fragment) {

    private var cache: FinesRegistrationContract.Args? = null

    override operator fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): FinesRegistrationContract.Args {
        var args: FinesRegistrationContract.Args? = cache
        if (args == null) {
            args = fragment.arguments?.run {
                try {
                    // Sets the class loader before unparcelling so the args class resolves; a
                    // corrupt parcel becomes null below.
                    this.classLoader = FinesRegistrationContract.Args::class.java.classLoader
                    getParcelableCompat(
                        "args_key", FinesRegistrationContract.Args::class.java
                    )
                } catch (ignore: BadParcelableException) {
                    null
                }
            }
            // No arguments, a null result or a bad parcel all throw IllegalArgumentException here,
            // and the cache stays empty.
            requireNotNull(args)
            cache = args
        }

        return args
    }
}
