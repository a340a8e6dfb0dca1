/*
 * Holds a set of string ids that the generated adapter reads from JSON and that is written to a
 * Parcel as a count followed by each string. Reading from the parcel rebuilds a LinkedHashSet, so
 * the order in which the ids were written is kept.
 */
package ru.syredex.android.prepay.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FavoriteExtraServices(
    @Json(name = "ids")
    public val ids: Set<String> = emptySet()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so that the creator knows how many strings to read back.
        parcel.writeInt(ids.size)
        for (id in ids) {
            parcel.writeString(id)
        }
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<FavoriteExtraServices> = FavoriteExtraServicesCreator()
    }

    public class FavoriteExtraServicesCreator : Parcelable.Creator<FavoriteExtraServices> {

        override fun createFromParcel(parcel: Parcel): FavoriteExtraServices {
            val size = parcel.readInt()
            // The set is presized to the count, and LinkedHashSet keeps the parcel's order.
            val ids = LinkedHashSet<String>(size)
            for (i in 0 until size) {
                // A null string read from the parcel makes the !! throw NullPointerException.
                ids += parcel.readString()!!
            }

            return FavoriteExtraServices(ids)
        }

        override fun newArray(size: Int) = arrayOfNulls<FavoriteExtraServices>(size)
    }
}
