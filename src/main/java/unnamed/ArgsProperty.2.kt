package unnamed

import android.os.BadParcelableException
import androidx.fragment.app.Fragment
import ru.syredex.android.registration.inner.organization.AddOrganizationContract
import kotlin.reflect.KProperty

class ArgsProperty(
    storage: Fragment
) : PropertyDelegate<ArgsHolder<*>, Fragment>(storage) {

    /**
     * Holds the args after the first successful read, so the Bundle is parsed only once.
     */
    private var cachedArgs: AddOrganizationContract.Args? = null

    override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): AddOrganizationContract.Args {
        val cached = cachedArgs
        if (cached != null) {
            return cached
        }
        val arguments = storage.arguments
        val parcelable = if (arguments != null) {
            try {
                // Needed so the Parcelable class can be resolved while unparceling.
                arguments.classLoader = AddOrganizationContract.Args::class.java.classLoader
                y11.a(arguments, "args_key", AddOrganizationContract.Args::class.java)
            } catch (e: BadParcelableException) {
                // An unreadable parcel is treated like missing arguments.
                null
            }
        } else {
            null
        }
        // Missing or unreadable args throw IllegalArgumentException here.
        return requireNotNull(parcelable).also { cachedArgs = it }
    }
}
