/*
 * Holds a vehicle owner's personal and passport details, which AutoOwnerJsonAdapter reads from and
 * writes to JSON; every property is nullable except registrationAddress.
 */
package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "secondName" maps to patronymic, so both reading and writing must use that key
 * rather than the property name.
 */
@JsonClass(generateAdapter = true)
data class AutoOwner(
    @Json(name = "birthDate")
    val birthDate: String?,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "passportIssueDate")
    val passportIssueDate: String?,
    @Json(name = "passportIssueOrganization")
    val passportIssueOrganization: String?,
    @Json(name = "passportNumber")
    val passportNumber: String?,
    @Json(name = "passportUnitCode")
    val passportUnitCode: String?,
    @Json(name = "registrationAddress")
    val registrationAddress: RegistrationAddress,
    @Json(name = "secondName")
    val patronymic: String?
)
