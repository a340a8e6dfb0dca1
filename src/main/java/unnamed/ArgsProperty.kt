package unnamed

import android.os.BadParcelableException

import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

class ArgsProperty(fragment: Fragment): ArgsHolderDelegate(fragment) {

    private var cachedArgs: PaymentWebArgs? = null

    /**
     * The parcelable is read with this class loader and cached after the first success. Missing
     * arguments or an unreadable parcel throw IllegalStateException.
     */
    override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): PaymentWebArgs {
        return cachedArgs ?: checkNotNull(
            fragment.arguments?.let { arguments ->
                try {
                    arguments.classLoader = PaymentWebArgs::class.java.classLoader
                    ParcelableCompat.getParcelable(arguments, "args_key", PaymentWebArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            }
        ).also {
            cachedArgs = it
        }
    }

}
