package unnamed

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base of the screens' argument delegates: the screen's args live in its fragment's arguments
 * under "args_key". Subclasses read (and cache) them in getValue; setValue puts new args there.
 */
abstract class PropertyDelegate<R, V>(val storage: Fragment) : ReadWriteProperty<R, V> {

    /** The fragment whose arguments hold the args (the name some delegates read). */
    val owner: Fragment get() = storage

    override fun setValue(thisRef: R, property: KProperty<*>, value: V) {
        ArgsUtils.putArgs(storage, value as Parcelable?)
    }
}
