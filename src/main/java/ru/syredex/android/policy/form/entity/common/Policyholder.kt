/*
 * Holds a policyholder's personal, passport and registration data for JSON exchange, with every
 * field nullable except the registration address.
 */
package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi look up PolicyholderJsonAdapter in this package for this
 * type, and the Kotlin property patronymic travels under the JSON key secondName.
 */
@JsonClass(generateAdapter = true)
data class Policyholder(
    @Json(name = "birthDate") val birthDate: String?,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "passportIssueDate") val passportIssueDate: String?,
    @Json(name = "passportIssueOrganization") val passportIssueOrganization: String?,
    @Json(name = "passportNumber") val passportNumber: String?,
    @Json(name = "passportUnitCode") val passportUnitCode: String?,
    @Json(name = "registrationAddress") val registrationAddress: RegistrationAddress,
    @Json(name = "secondName") val patronymic: String?,
)
