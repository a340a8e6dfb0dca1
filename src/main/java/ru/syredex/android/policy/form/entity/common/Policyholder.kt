package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * Only registrationAddress is non-null. The JSON key secondName is read into patronymic, so
 * renaming the property keeps the wire name.
 */
@s36(generateAdapter = true)
data class Policyholder(
    @p36(name = "birthDate") val birthDate: String?,
    @p36(name = "firstName") val firstName: String?,
    @p36(name = "lastName") val lastName: String?,
    @p36(name = "passportIssueDate") val passportIssueDate: String?,
    @p36(name = "passportIssueOrganization") val passportIssueOrganization: String?,
    @p36(name = "passportNumber") val passportNumber: String?,
    @p36(name = "passportUnitCode") val passportUnitCode: String?,
    @p36(name = "registrationAddress") val registrationAddress: RegistrationAddress,
    @p36(name = "secondName") val patronymic: String?,
)
