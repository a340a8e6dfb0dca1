/*
 * Groups a profile's document lists under one id and its owning profileId. Each list defaults to
 * empty when its key is missing, and the JSON keys driverLicenses and snilss map to dls and
 * snilses.
 */
package ru.syredex.android.profile.entities

import ru.syredex.android.common.entities.Dl
import ru.syredex.android.common.entities.Inn

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ProfileDocument(
    @Json(name = "id") val id: Long,
    @Json(name = "profileId") val profileId: Long,
    @Json(name = "driverLicenses") val dls: List<Dl> = emptyList(),
    @Json(name = "inns") val inns: List<Inn> = emptyList(),
    @Json(name = "passports") val passports: List<Passport> = emptyList(),
    @Json(name = "snilss") val snilses: List<Snils> = emptyList()
)
