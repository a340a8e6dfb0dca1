/*
 * Describes a driver licence record that is read from JSON, parcelled, and converted to and from a
 * stored DlEntity. The name and date fields default to empty strings rather than null.
 * getDisplayName relies on that, treating an empty string as a missing part when it builds a short
 * label.
 */
package ru.syredex.android.common.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syredex.android.common.serializers.NullToEmptyString
import unnamed.AppUtils
import unnamed.DlEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key driverLicense fills number, and profileDocumentId defaults to 0 when its key is
 * missing.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Dl(
    @Json(name = "id") val id: Long,
    @Json(name = "driverLicense") val number: String,
    @Json(name = "issueDate") @NullToEmptyString val issueDate: String = "",
    @Json(name = "experienceStartDate") @NullToEmptyString val experienceStartDate: String = "",
    @Json(name = "name") @NullToEmptyString val name: String = "",
    @Json(name = "surname") @NullToEmptyString val surname: String = "",
    @Json(name = "patronymic") @NullToEmptyString val patronymic: String = "",
    @Json(name = "profileDocumentId") val profileDocumentId: Long = 0L,
) : Parcelable {

    /**
     * Built field by field from the stored entity; toEntity mirrors this.
     */
    constructor(entity: DlEntity) : this(
        entity.id,
        entity.number,
        entity.issueDate,
        entity.experienceStartDate,
        entity.name,
        entity.surname,
        entity.patronymic,
        entity.profileDocumentId,
    )

    /**
     * Always produces isFinesLoaded = false, since this class carries no such flag.
     */
    fun toEntity() = DlEntity(
        id = id,
        profileDocumentId = profileDocumentId,
        number = number,
        issueDate = issueDate,
        experienceStartDate = experienceStartDate,
        name = name,
        surname = surname,
        patronymic = patronymic,
        isFinesLoaded = false,
    )

    /**
     * Takes the first matching case in order. With all three parts it gives the surname and two
     * initials, e.g. surname X, name Yan and patronymic Zed give X Y. Z.; with surname and name it
     * gives X Y. A surname without a name gives just the surname, whether or not a patronymic is
     * set.
     */
    fun getDisplayName(): String = when {
        surname.isNotEmpty() && name.isNotEmpty() && patronymic.isNotEmpty() -> {
            "$surname ${name.first()}. ${patronymic.first()}."
        }

        surname.isNotEmpty() && name.isNotEmpty() -> "$surname ${name.first()}."

        surname.isNotEmpty() && patronymic.isNotEmpty() -> surname

        surname.isNotEmpty() -> surname

        name.isNotEmpty() -> name

        patronymic.isNotEmpty() -> patronymic

        else -> AppUtils.normalizeVehicleNumber(licenseNumber = number)
    }
}
