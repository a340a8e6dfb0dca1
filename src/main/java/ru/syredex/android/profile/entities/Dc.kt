/*
 * Holds a card record tied to a transport by id. It can be built from JSON through Moshi, from a
 * DcEntity through the secondary constructor, or from a Parcel through CREATOR, and it is written
 * back only to a Parcel.
 */
package ru.syredex.android.profile.entities

import android.os.Parcel
import android.os.Parcelable

import ru.syredex.android.common.serializers.NullToEmptyString

import unnamed.DcEntity
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Dc(
    @Json(name = "id") val id: Long,
    @Json(name = "carId") val transportId: Long,
    @Json(name = "cardNumber") val number: String,
    @Json(name = "issueDate") @NullToEmptyString val issueDate: String
) : Parcelable {
    constructor(entity: DcEntity) : this(
        id = entity.id,
        transportId = entity.transportId,
        number = entity.number,
        issueDate = entity.issueDate
    )

    override fun describeContents(): Int = 0
    /**
     * Writes the four fields in a fixed order, two longs and then two strings, and
     * createFromParcel must read them back in exactly that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(transportId)
        parcel.writeString(number)
        parcel.writeString(issueDate)
    }

    companion object CREATOR : Parcelable.Creator<Dc> {
        /**
         * The non-null assertions throw if either string comes back as null, so number and
         * issueDate must never be written as null.
         */
        override fun createFromParcel(parcel: Parcel): Dc {
            return Dc(
                id = parcel.readLong(),
                transportId = parcel.readLong(),
                number = parcel.readString()!!,
                issueDate = parcel.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Dc>(size)
    }

}
