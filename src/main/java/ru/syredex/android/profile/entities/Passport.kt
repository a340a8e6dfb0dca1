/*
 * Represents a passport as a PersonalDocument that moves between three forms: JSON mapped by
 * Moshi, a PassportEntity, and a Parcel. The entity constructor and toEntity copy the same eight
 * fields in both directions, so a round trip through the entity keeps every value. writeToParcel
 * and CREATOR must agree on field order, because the Parcel carries no field names.
 */
package ru.syredex.android.profile.entities

import android.os.Parcel
import android.os.Parcelable

import ru.syredex.android.common.serializers.DateTime

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import unnamed.PassportEntity
import unnamed.PersonalDocument

@JsonClass(generateAdapter = true)
data class Passport(
    @Json(name = "id") val id: Long,
    @Json(name = "profileDocumentId") val profileDocumentId: Long,
    @Json(name = "surname") val surname: String,
    @Json(name = "name") val name: String,
    @Json(name = "patronymic") val patronymic: String,

    @DateTime
    @Json(name = "birthday") val birthday: Long,
    @Json(name = "number") override val number: String,
    @Json(name = "passportName") override val displayName: String? = null
) : PersonalDocument, Parcelable {
    constructor(entity: PassportEntity) : this(
        id = entity.id,
        profileDocumentId = entity.profileDocumentId,
        surname = entity.surname,
        name = entity.name,
        patronymic = entity.patronymic,
        birthday = entity.birthday,
        number = entity.number,
        displayName = entity.displayName
    )

    /**
     * Mirrors the entity constructor field by field, so a field added to one must be added to the
     * other or it is lost on a round trip.
     */
    fun toEntity() = PassportEntity(
        id = id,
        profileDocumentId = profileDocumentId,
        surname = surname,
        name = name,
        patronymic = patronymic,
        birthday = birthday,
        number = number,
        displayName = displayName
    )

    override fun describeContents(): Int = 0
    /**
     * The field order here is the contract with createFromParcel, and reordering either side swaps
     * values between fields of the same type, such as surname and name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(profileDocumentId)
        parcel.writeString(surname)
        parcel.writeString(name)
        parcel.writeString(patronymic)
        parcel.writeLong(birthday)
        parcel.writeString(number)
        parcel.writeString(displayName)
    }

    companion object CREATOR : Parcelable.Creator<Passport> {
        /**
         * Only displayName is read without a non-null assertion, since it is the single nullable
         * field; any other string that reads back as null throws.
         */
        override fun createFromParcel(parcel: Parcel): Passport {
            return Passport(
                id = parcel.readLong(),
                profileDocumentId = parcel.readLong(),
                surname = parcel.readString()!!,
                name = parcel.readString()!!,
                patronymic = parcel.readString()!!,
                birthday = parcel.readLong(),
                number = parcel.readString()!!,
                displayName = parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Passport>(size)
    }
}
