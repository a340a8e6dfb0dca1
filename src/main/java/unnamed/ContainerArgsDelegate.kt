/*
 * Reads the container args from the fragment's arguments under "args_key" and caches them, so the
 * bundle is parsed only on the first read. A null arguments bundle, a null read result or a
 * BadParcelableException all end in checkNotNull throwing IllegalStateException.
 */
package unnamed

import android.os.BadParcelableException
import androidx.fragment.app.Fragment
import ru.syredex.android.common.activity.ContainerActivity
import kotlin.reflect.KProperty

/**
 * The args a ContainerActivity hands its fragment.
 */
class ContainerArgsDelegate(storage: Fragment) :
    PropertyDelegate<Any, ContainerActivity.ContainerForFragmentArgs>(storage) {

    private var cachedArgs: ContainerActivity.ContainerForFragmentArgs? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): ContainerActivity.ContainerForFragmentArgs =
        cachedArgs ?: run {
            val args = storage.arguments?.let { arguments ->
                try {
                    // The class loader is set before reading so the Parcelable's class can be
                    // resolved during unparcelling.
                    arguments.classLoader = ContainerActivity.ContainerForFragmentArgs::class.java.classLoader
                    arguments.getParcelableCompat(
                        "args_key", ContainerActivity.ContainerForFragmentArgs::class.java
                    )
                } catch (e: BadParcelableException) {
                    null
                }
            }
            checkNotNull(args)
            cachedArgs = args
            args
        }
}
