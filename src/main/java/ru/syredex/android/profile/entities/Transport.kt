/*
 * Transport ties a vehicle to a profile and moves between Moshi JSON, the TransportEntity storage
 * type and a Parcel. Only the five flat fields cross the entity boundary, while sts, pts, dc,
 * policy and transportOwner exist only in the JSON and parcel forms. Display text is built on
 * demand from customName, sts and the plate fields. writeToParcel and CREATOR.createFromParcel
 * must keep the same field order and flags, or reads land on the wrong fields.
 */
package ru.syredex.android.profile.entities

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import ru.syredex.android.common.entities.Policy
import ru.syredex.android.common.entities.Sts
import ru.syredex.android.common.serializers.NullToEmptyString

import unnamed.AppUtils
import unnamed.TransportEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Transport(
    @Json(name = "id") val id: Long,
    @Json(name = "profileId") val profileId: Long,
    @Json(name = "customName") @NullToEmptyString val customName: String,
    @Json(name = "vehiclePlateNumber") val plateNumber: String?,
    @Json(name = "vehiclePlateRegion") val plateRegion: String?,
    @Json(name = "sts") var sts: Sts? = null,
    @Json(name = "pts") var pts: Pts? = null,
    @Json(name = "diagnosticCard") var dc: Dc? = null,
    @Json(name = "insurancePolicy") var policy: Policy? = null,
    @Json(name = "carOwner") var transportOwner: TransportOwner? = null
) : Parcelable {

    /**
     * Builds from a stored entity with every nested object left null, since the entity holds only
     * the flat fields.
     */
    constructor(entity: TransportEntity) : this(
        id = entity.id,
        profileId = entity.profileId,
        customName = entity.customName,
        plateNumber = entity.plateNumber,
        plateRegion = entity.plateRegion
    )

    /**
     * Joins number and region with a space, so "A123BC" and "77" give "A123BC 77"; if either part
     * is null the result is empty, never half a plate.
     */
    val plateText: String
        get() {
            if (plateNumber != null && plateRegion != null) {
                return "$plateNumber $plateRegion"
            }
            return ""
        }

    fun toEntity(): TransportEntity {
        // The nested objects are not passed here, so a round trip through the entity loses them.
        return TransportEntity(id, profileId, customName, plateNumber, plateRegion, 0, false)
    }

    // Custom name first, then make and model, then the plate, then the normalized STS number.
    fun getDisplayName(): String {
        if (customName.isNotEmpty()) {
            return customName
        }

        // Both mark and model must be non-empty; a mark without a model falls through to the
        // plate.
        if (!sts?.mark.isNullOrEmpty() && !sts?.model.isNullOrEmpty()) {
            return "${sts?.mark} ${sts?.model}"
        }

        if (plateText.isNotEmpty()) {
            return plateText
        }

        // Reached only when the plate is incomplete; if normalization yields null the method ends
        // with an empty string.
        sts?.number?.let { number ->
            AppUtils.normalizeVehicleNumber(number)?.let { return it }
        }

        return ""
    }

    companion object CREATOR : Parcelable.Creator<Transport> {
        /**
         * Reads in the order writeToParcel writes: two longs, three strings, then per nested
         * object an int where 0 means null and any other value means its data follows. The !! on
         * customName holds because the writer stores the non-nullable field.
         */
        override fun createFromParcel(parcel: Parcel): Transport = Transport(
            id = parcel.readLong(),
            profileId = parcel.readLong(),
            customName = parcel.readString()!!,
            plateNumber = parcel.readString(),
            plateRegion = parcel.readString(),
            sts = if (parcel.readInt() == 0) null else parcelableCreator<Sts>().createFromParcel(parcel),
            pts = if (parcel.readInt() == 0) null else Pts.CREATOR.createFromParcel(parcel),
            dc = if (parcel.readInt() == 0) null else Dc.CREATOR.createFromParcel(parcel),
            policy = if (parcel.readInt() == 0) null else Policy.CREATOR.createFromParcel(parcel),
            transportOwner = if (parcel.readInt() == 0) null else TransportOwner.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Transport?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(profileId)
        dest.writeString(customName)
        dest.writeString(plateNumber)
        dest.writeString(plateRegion)

        // Without this flag the reader could not tell whether the next bytes belong to sts or to
        // pts.
        if (sts == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sts?.writeToParcel(dest, flags)
        }

        if (pts == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pts?.writeToParcel(dest, flags)
        }

        if (dc == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dc?.writeToParcel(dest, flags)
        }

        if (policy == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            policy?.writeToParcel(dest, flags)
        }

        if (transportOwner == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            transportOwner?.writeToParcel(dest, flags)
        }
    }
}
