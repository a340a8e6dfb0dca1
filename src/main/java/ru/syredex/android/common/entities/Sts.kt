/*
 * Holds one Sts record that is read from JSON through Moshi, passed between Android components as
 * a Parcelable, and converted to and from StsEntity. The secondary constructor and toSnapshot copy
 * the same thirteen constructor fields in opposite directions.
 */
package ru.syredex.android.common.entities

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.syredex.android.common.serializers.NullToEmptyString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.StsEntity

/**
 * Some JSON keys differ from the property names: carId fills transportId, stsNumber fills number,
 * and markName and modelName fill mark and model. Absent optional keys take the defaults below,
 * and isSubscribed defaults to true where is127Error defaults to false.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Sts(
    @Json(name = "id") val id: Long,
    @Json(name = "carId") val transportId: Long,
    @Json(name = "stsNumber") val number: String,
    @Json(name = "issueDate") @NullToEmptyString val issueDate: String = "",
    @Json(name = "markName") @NullToEmptyString val mark: String = "",
    @Json(name = "modelName") @NullToEmptyString val model: String = "",
    @Json(name = "productionYear") val year: Int? = null,
    @Json(name = "enginePower") val enginePower: Double? = null,
    @Json(name = "vin") @NullToEmptyString val vin: String = "",
    @Json(name = "bodyNumber") @NullToEmptyString val bodyNumber: String = "",
    @Json(name = "is127Error") val is127Error: Boolean = false,
    @Json(name = "isSubscribed") val isSubscribed: Boolean = true,
    @Json(name = "organizationId") val organizationId: Long? = null
) : Parcelable {

    /**
     * Declared in the body, so parcelling skips it, and copy, equals and hashCode ignore it;
     * callers attach it after construction.
     */
    @IgnoredOnParcel
    var organization: Organization? = null

    /**
     * Copies each field one to one from the entity; organization stays null until it is set
     * separately.
     */
    constructor(entity: StsEntity) : this(
        id = entity.id,
        transportId = entity.transportId,
        number = entity.number,
        issueDate = entity.issueDate,
        mark = entity.mark,
        model = entity.model,
        year = entity.year,
        enginePower = entity.enginePower,
        vin = entity.vin,
        bodyNumber = entity.bodyNumber,
        is127Error = entity.is127Error,
        isSubscribed = entity.isSubscribed,
        organizationId = entity.organizationId
    )

    /**
     * Inverse of the StsEntity constructor; organization is not carried over, so a round trip
     * drops it.
     */
    fun toSnapshot(): StsEntity = StsEntity(
        id = id,
        transportId = transportId,
        number = number,
        issueDate = issueDate,
        mark = mark,
        model = model,
        year = year,
        enginePower = enginePower,
        vin = vin,
        bodyNumber = bodyNumber,
        is127Error = is127Error,
        isSubscribed = isSubscribed,
        organizationId = organizationId
    )

}
