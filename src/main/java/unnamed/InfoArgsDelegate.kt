/*
 * A property delegate that reads InfoArgs from the owning fragment's arguments bundle under
 * "args_key" on first access. It then caches the value in args, so later reads skip the bundle.
 */
package unnamed

import android.os.BadParcelableException
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.syredex.android.fines.details.info.InfoArgs

internal class InfoArgsDelegate(
    fragment: Fragment,
) : FragmentArgsDelegate<InfoArgs>(fragment) {

    var args: InfoArgs? = null

    override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): InfoArgs {
        val cached = args
        if (cached == null) {
            val arguments = owner.arguments
            val parcelable = if (arguments != null) {
                try {
                    // The bundle's class loader is set to InfoArgs's loader so that the parcelable
                    // can be read back.
                    arguments.classLoader = InfoArgs::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", InfoArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // A missing bundle, a missing key or a BadParcelableException all end up as null here,
            // and checkNotNull then throws IllegalStateException. Nothing is cached in that case,
            // so the next read tries the bundle again.
            return checkNotNull(parcelable).also { args = it }
        }
        return cached
    }
}
