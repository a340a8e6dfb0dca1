package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Several JSON names differ from the property names, such as secondName for patronymic and licence
 * names for the dl properties. DriverJsonAdapter hard-codes the same names, so both must change
 * together.
 */
@JsonClass(generateAdapter = true)
data class Driver(
    @JsonName(name = "id") val id: Int?,
    @JsonName(name = "firstName") val firstName: String?,
    @JsonName(name = "lastName") val lastName: String?,
    @JsonName(name = "secondName") val patronymic: String?,
    @JsonName(name = "birthDay") val birthDay: String?,
    @JsonName(name = "experienceStartDate") val experienceStartDate: String?,
    @JsonName(name = "isOnlyExperienceStartYear") val isOnlyExperienceStartYear: Boolean?,
    @JsonName(name = "experienceStartYear") val experienceStartYear: Int?,
    @JsonName(name = "licenceNumber") val dlNumber: String?,
    @JsonName(name = "licenceStartDate") val dlStartDate: String?,
    @JsonName(name = "isLicenceChanged") val isDlChanged: Boolean?,
    @JsonName(name = "oldLastName") val oldDlLastName: String?,
    @JsonName(name = "oldLicenceNumber") val oldDlNumber: String?,
    @JsonName(name = "oldLicenceStartDate") val oldDlDate: String?,
    @JsonName(name = "kbm") val kbm: Double?,
    @JsonName(name = "kbmUpdatedTime") val kbmUpdatedTime: String?
)
