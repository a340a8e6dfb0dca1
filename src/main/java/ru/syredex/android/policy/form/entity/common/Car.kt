/*
 * Describes one car with its documents and modification, and CarJsonAdapter parses it; properties
 * with non-null types must be present and non-null in the JSON, or parsing fails.
 */
package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Car(
    @Json(name = "id")
    val id: Int,
    @Json(name = "bodyNumber")
    val bodyNumber: String?,
    @Json(name = "carModification")
    val carModification: CarModification,
    @Json(name = "diagnosticCard")
    val diagnosticCard: DiagnosticCard,
    @Json(name = "epts")
    val epts: Epts,
    @Json(name = "noVin")
    val noVin: Boolean?,
    @Json(name = "productionYear")
    val productionYear: Int?,
    @Json(name = "pts")
    val pts: Pts,
    @Json(name = "sts")
    val sts: Sts,
    @Json(name = "userId")
    val userId: Int,
    @Json(name = "vehiclePlate")
    val vehiclePlate: String,
    @Json(name = "vin")
    val vin: String?,
    @Json(name = "isLeftHandDrive")
    val isLeftHandDrive: Boolean?
) {
    /**
     * Both brand and model are nullable, and string templates print null as "null", so a
     * modification with no brand, model "M" and plate "A1" renders "null M, A1".
     */
    override fun toString(): String {
        return "${carModification.brand} ${carModification.model}, $vehiclePlate"
    }
}
