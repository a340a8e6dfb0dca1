/*
 * Holds seven organization fields decoded from JSON by Moshi and passed between Android components
 * as a Parcelable. The secondary constructor and toRecord map field by field to and from
 * OrganizationEntity, so a round trip keeps every value. Parcel writes and reads follow one fixed
 * order, and equality, hashing and toString cover the same seven fields.
 */
package ru.syredex.android.common.entities

import android.os.Parcel
import android.os.Parcelable
import ru.syredex.android.common.serializers.NullToEmptyString
import unnamed.OrganizationEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so keys absent from the JSON fall back to 0 or an empty string;
 * the string fields also carry the NullToEmptyString qualifier.
 */
@JsonClass(generateAdapter = true)
data class Organization(
    @Json(name = "id") val id: Long = 0L,
    @Json(name = "profileId") val profileId: Long = 0L,
    @NullToEmptyString
    @Json(name = "name") val name: String = "",
    @NullToEmptyString
    @Json(name = "inn") val inn: String = "",
    @NullToEmptyString
    @Json(name = "kpp") val kpp: String = "",
    @NullToEmptyString
    @Json(name = "address") val address: String = "",
    @Json(name = "urType") val type: Int = 0
) : Parcelable {

    constructor(entity: OrganizationEntity) : this(
        id = entity.id,
        profileId = entity.profileId,
        name = entity.name,
        inn = entity.inn,
        kpp = entity.kpp,
        address = entity.address,
        type = entity.type
    )

    fun toRecord() = OrganizationEntity(
        id = id,
        profileId = profileId,
        name = name,
        inn = inn,
        kpp = kpp,
        address = address,
        type = type
    )

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Checks the same seven fields that hashCode combines, so equal organizations hash alike.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is Organization -> false
        id != other.id -> false
        profileId != other.profileId -> false
        name != other.name -> false
        inn != other.inn -> false
        kpp != other.kpp -> false
        address != other.address -> false
        type != other.type -> false
        else -> true
    }

    override fun hashCode() = with(id.hashCode()) {
        var result = (31 * this) + profileId.hashCode()
        result = (31 * result) + name.hashCode()
        result = (31 * result) + inn.hashCode()
        result = (31 * result) + kpp.hashCode()
        result = (31 * result) + address.hashCode()
        (31 * result) + type.hashCode()
    }

    override fun toString(): String {
        return "Organization(" +
            "id=$id" +
            ", profileId=$profileId" +
            ", name=$name" +
            ", inn=$inn" +
            ", kpp=$kpp" +
            ", address=$address" +
            ", type=$type" +
            ")"
    }

    /**
     * Writes fields in the exact order createFromParcel reads them. Adding or reordering a field
     * here without the same change there shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeLong(profileId)
        writeString(name)
        writeString(inn)
        writeString(kpp)
        writeString(address)
        writeInt(type)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android uses to rebuild
     * instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Organization> {

        /**
         * readString()!! throws if a string slot holds null; writeToParcel writes only the
         * non-null String properties, so a parcel it produced reads back intact.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Organization(
                readLong(),
                readLong(),
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Organization>(size)
    }
}
