/*
 * TransportOwner holds the name parts and registration address of a vehicle's owner, linked by
 * transportId, and moves between JSON, the TransportOwnerEntity storage type and a Parcel. Unlike
 * Transport, the entity conversion carries every field in both directions, so nothing is lost on a
 * round trip. The parcel form is a flat run of two longs and four strings that writeToParcel and
 * createFromParcel must keep in the same order.
 */
package ru.syredex.android.profile.entities

import android.os.Parcel
import android.os.Parcelable

import ru.syredex.android.common.serializers.NullToEmptyString

import unnamed.TransportOwnerEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TransportOwner(
    @Json(name = "id") val id: Long,
    @Json(name = "carId") val transportId: Long,
    @Json(name = "surname") @NullToEmptyString val surname: String = "",
    @Json(name = "name") @NullToEmptyString val name: String = "",
    @Json(name = "patronymic") @NullToEmptyString val patronymic: String = "",
    @Json(name = "registrationAddress") @NullToEmptyString val address: String = ""
) : Parcelable {

    constructor(entity: TransportOwnerEntity) : this(
        id = entity.id,
        transportId = entity.transportId,
        surname = entity.surname,
        name = entity.name,
        patronymic = entity.patronymic,
        address = entity.address
    )

    companion object CREATOR : Parcelable.Creator<TransportOwner> {
        // Each string is read with !! because the fields are non-nullable, so writeToParcel never
        // stores null for them.
        override fun createFromParcel(parcel: Parcel): TransportOwner = TransportOwner(
            id = parcel.readLong(),
            transportId = parcel.readLong(),
            surname = parcel.readString()!!,
            name = parcel.readString()!!,
            patronymic = parcel.readString()!!,
            address = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TransportOwner?> = arrayOfNulls(size)
    }

    fun toEntity(): TransportOwnerEntity {
        return TransportOwnerEntity(id, transportId, surname, name, patronymic, address)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(transportId)
        dest.writeString(surname)
        dest.writeString(name)
        dest.writeString(patronymic)
        dest.writeString(address)
    }
}
