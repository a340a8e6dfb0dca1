package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** Reads a Parcelable from a Bundle on every API level (BundleCompat). */
object BundleParcelables {

    @JvmStatic
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)

    @JvmStatic
    fun <T : Parcelable> get(bundle: Bundle, key: String, clazz: Class<T>): T? = getParcelable(bundle, key, clazz)
}
