/*
 * Provides a fragment's MoveArgs as a delegated property: the first read takes the parcelable from
 * the arguments bundle under a fixed key and caches it, and later reads return the cached object
 * without touching the bundle.
 */
package unnamed

import android.os.BadParcelableException
import androidx.fragment.app.Fragment
import ru.syredex.android.fines.move.MoveArgs
import kotlin.reflect.KProperty

/**
 * MoveToPaidFragment's args delegate.
 */
class MoveArgsDelegate(fragment: Fragment) : PropertyDelegate<ArgsHolder<*>, MoveArgs>(fragment) {

    var cachedArgs: MoveArgs? = null

    override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): MoveArgs {
        return cachedArgs ?: run {
            val fragment = storage as Fragment
            val args = getInnerArgs(fragment)

            // A missing bundle, a missing key or an unreadable parcel ends here in an
            // IllegalArgumentException.
            requireNotNull(args).also { cachedArgs = it }
        }
    }

    // Unreadable arguments are treated as missing
    private fun getInnerArgs(fragment: Fragment): MoveArgs? =
        fragment.arguments?.run {
            try {
                classLoader = MoveArgs::class.java.classLoader

                getParcelableCompat(KEY_ARGS, MoveArgs::class.java)
            } catch (e: BadParcelableException) {
                null
            }
        }

    companion object {
        private const val KEY_ARGS = "args_key"
    }
}
