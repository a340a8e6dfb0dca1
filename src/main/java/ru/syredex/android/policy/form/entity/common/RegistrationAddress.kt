/*
 * Holds a registration address as free text together with its structured parts and identifying
 * codes, all optional.
 */
package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationAddress(
    @Json(name = "address") val address: String?,
    @Json(name = "buildingNumber") val buildingNumber: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "cityCode") val cityCode: String?,
    @Json(name = "cityUuid") val cityUuid: String?,
    @Json(name = "fiasId") val fiasId: String?,
    @Json(name = "flatNumber") val flatNumber: String?,
    @Json(name = "houseNumber") val houseNumber: String?,
    @Json(name = "street") val street: String?,
    @Json(name = "streetCode") val streetCode: String?,
) {
    /**
     * This replaces the data-class toString, so string templates and logs show only the address
     * text, or an empty string when it is null, while equals and hashCode still compare all ten
     * fields.
     */
    override fun toString(): String = address.orEmpty()
}
