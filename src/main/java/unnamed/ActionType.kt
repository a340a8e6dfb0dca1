/*
 * Makes a two-constant enum Parcelable by writing only the constant's name, and reads one back
 * from a Bundle under "KEY_DATA". The Creator turns the stored name back into the constant, so
 * renaming a constant stops older parcels from reading.
 */
package unnamed

import androidx.core.os.BundleCompat

import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

enum class ActionType : Parcelable {
    OPEN, DELETE;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionType> = Creator()

        fun getParcelable(bundle: Bundle): ActionType? {
            return try {
                // The class loader is set before the read so the bundle can unparcel this class; a
                // BadParcelableException yields null instead of propagating.
                bundle.setClassLoader(ActionType::class.java.classLoader)
                BundleCompat.getParcelable(bundle, "KEY_DATA", ActionType::class.java)
            } catch (e: BadParcelableException) {
                null
            }
        }
    }

    class Creator : Parcelable.Creator<ActionType> {
        override fun createFromParcel(parcel: Parcel): ActionType = parcel.readString()!!.let { name ->
            enumValueOf<ActionType>(name)
        }

        override fun newArray(size: Int): Array<ActionType?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
