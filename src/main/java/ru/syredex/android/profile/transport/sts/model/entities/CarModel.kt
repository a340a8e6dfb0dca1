/*
 * Car model parsed from JSON by Moshi and passed between screens as a Parcelable, holding id and
 * name.
 */
package ru.syredex.android.profile.transport.sts.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CarModel(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes id then name, the order createFromParcel reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CarModel> {
        override fun createFromParcel(source: Parcel) = CarModel(
            source.readInt(),
            source.readString()!!
        )

        /**
         * Gives Android an empty typed array of the requested size for parcel arrays.
         */
        override fun newArray(size: Int) = arrayOfNulls<CarModel>(size)
    }
}
