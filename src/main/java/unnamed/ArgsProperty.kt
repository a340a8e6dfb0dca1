package unnamed

import android.os.BadParcelableException
import android.os.Parcelable

import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

/**
 * A screen's args, kept in its fragment's arguments under "args_key" (a write puts them there).
 */
open class ArgsProperty<T : Parcelable>(val fragment: Fragment) : PropertyDelegate<ArgsHolder<*>, T>(fragment) {

    private var cachedArgs: T? = null

    /**
     * The parcelable is read with the fragment's class loader and cached after the first success.
     * Missing arguments or an unreadable parcel throw IllegalStateException.
     */
    override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): T {
        return cachedArgs ?: checkNotNull(
            fragment.arguments?.let { arguments ->
                try {
                    arguments.classLoader = fragment.javaClass.classLoader
                    @Suppress("DEPRECATION")
                    arguments.getParcelable<T>("args_key")
                } catch (e: BadParcelableException) {
                    null
                }
            }
        ).also {
            cachedArgs = it
        }
    }

    override fun setValue(thisRef: ArgsHolder<*>, property: KProperty<*>, value: T) {
        cachedArgs = value
        super.setValue(thisRef, property, value)
    }
}
