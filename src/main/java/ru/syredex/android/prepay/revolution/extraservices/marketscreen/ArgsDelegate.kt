/*
 * A property delegate reads MarketScreenArgs from the storage's arguments bundle under "args_key".
 * After the first successful read it returns the cached value.
 */
package ru.syredex.android.prepay.revolution.extraservices.marketscreen

import android.os.BadParcelableException
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import unnamed.ArgsHolder
import unnamed.PropertyDelegate
import unnamed.getParcelableCompat

class ArgsDelegate(fragment: Fragment) : PropertyDelegate<ArgsHolder<*>, MarketScreenArgs>(fragment) {

    private var cachedArgs: MarketScreenArgs? = null

    override fun getValue(
        thisRef: ArgsHolder<*>,
        property: KProperty<*>
    ): MarketScreenArgs {
        // A cache hit skips the bundle. Missing arguments, a missing key or a broken parcel all
        // make requireNotNull throw. A failed read is not cached, so the next access tries again.
        return cachedArgs ?: requireNotNull(
            storage.arguments?.let { arguments ->
                // A broken parcel is treated as missing args
                try {
                    // The class loader must be set before reading so the bundle can unmarshal
                    // MarketScreenArgs.
                    arguments.classLoader = MarketScreenArgs::class.java.classLoader
                    arguments.getParcelableCompat("args_key", MarketScreenArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            }
        ) { "Required value was null." }
            .apply { cachedArgs = this }
    }
}
