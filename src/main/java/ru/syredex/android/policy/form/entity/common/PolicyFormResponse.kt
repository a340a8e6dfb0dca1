/*
 * Models the policy form as JSON describes it. The id, owner, car, drivers, policyholder and
 * completeness flags are non-null and must be present when the adapter reads the form. The
 * document type, status, contacts and dates are nullable and may be missing. Dates are kept as raw
 * strings, not parsed.
 */
package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicyFormResponse(

    @Json(name = "id")
    val id: Int,

    @Json(name = "autoOwner")
    val autoOwner: AutoOwner,

    @Json(name = "car")
    val car: Car,

    @Json(name = "docType")
    val docType: Int?,

    @Json(name = "drivers")
    val drivers: List<Driver>,

    @Json(name = "email")
    val email: String?,

    @Json(name = "endDate")
    val endDate: String?,

    @Json(name = "formCompleteness")
    val formCompleteness: FormCompleteness,

    @Json(name = "isOwnerPolicyholder")
    val isOwnerPolicyholder: Boolean?,

    @Json(name = "isUnlimitedDrivers")
    val isUnlimitedDrivers: Boolean?,

    @Json(name = "phone")
    val phone: String?,

    @Json(name = "policyholder")
    val policyholder: Policyholder,

    @Json(name = "startDate")
    val startDate: String?,

    @Json(name = "status")
    val status: Int?,

    @Json(name = "userStartDate")
    val userStartDate: String?,

    @Json(name = "withTrailer")
    val withTrailer: Boolean?
)
