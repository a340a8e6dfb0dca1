/*
 * Supplies a fragment's Args4 as a delegated property: the first read takes them from the
 * fragment's arguments bundle under "args_key", and cachedArgs keeps the result for every later
 * read. A TollRoadListArgs stored under that key is turned into Args4 for the ALL tab.
 */
package ru.syredex.android.roads.list

import android.os.BadParcelableException
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import unnamed.Args4
import unnamed.ArgsHolder
import androidx.core.os.BundleCompat
import unnamed.TollRoadListArgs
import unnamed.TollRoadTabItem
import unnamed.PropertyDelegate

class ArgsDelegate(fragment: Fragment) : PropertyDelegate<ArgsHolder<*>, Args4>(fragment) {

    private var cachedArgs: Args4? = null

    override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): Args4 {
        val cached = cachedArgs
        if (cached != null) {
            return cached
        }
        val arguments = (owner as Fragment).arguments
        val args = if (arguments != null) {
            try {
                // The class loader is set before unparcelling. A BadParcelableException gives
                // null, which then fails checkNotNull just like missing arguments do.
                arguments.classLoader = Args4::class.java.classLoader
                BundleCompat.getParcelable(arguments, "args_key", Args4::class.java)
                    // opened as the toll roads screen (TollRoadListArgs): the tab of all roads
                    ?: BundleCompat.getParcelable(arguments, "args_key", TollRoadListArgs::class.java)
                        ?.let { Args4(TollRoadTabItem(type = TollRoadTabItem.TollRoadTabType.ALL), 1, it.bundle) }
            } catch (e: BadParcelableException) {
                null
            }
        } else {
            null
        }
        checkNotNull(args)
        cachedArgs = args
        return args
    }
}
