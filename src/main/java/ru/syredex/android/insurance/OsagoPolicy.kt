/*
 * Moshi model of one OsagoPolicy record, the element type of the policy list. Plate, series,
 * number and source are required strings, and every other field is optional. The JSON key
 * "companyLogo" maps to companyLogoUrl, and the dates stay as raw strings with no parsing here.
 */
package ru.syredex.android.insurance

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OsagoPolicy(
    @Json(name = "vehiclePlate")
    val vehiclePlate: String,

    @Json(name = "series")
    val series: String,

    @Json(name = "number")
    val number: String,

    @Json(name = "source")
    val source: String,

    @Json(name = "rsaId")
    val rsaId: Long?,

    @Json(name = "offerId")
    val offerId: Long?,

    @Json(name = "status")
    val status: String?,

    @Json(name = "startDate")
    val startDate: String?,

    @Json(name = "expirationDate")
    val expirationDate: String?,

    @Json(name = "companyId")
    val companyId: Long?,

    @Json(name = "companyName")
    val companyName: String?,

    @Json(name = "companyLogo")
    val companyLogoUrl: String?,

    @Json(name = "downloadUrl")
    val downloadUrl: String?,

    @Json(name = "previewUrl")
    val previewUrl: String?
) {
    // Policies are compared by identity only; hashCode stays field-based.
    override fun equals(other: Any?): Boolean = this === other
}
