package ru.syredex.android.profile.entities

import ru.syredex.android.common.entities.Dl
import ru.syredex.android.common.entities.Inn

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * The four lists default to empty only when their key is absent. An explicit JSON null is rejected
 * by the adapter.
 */
@JsonClass(generateAdapter = true)
data class ProfileDocument(
    @JsonName(name = "id") val id: Long,
    @JsonName(name = "profileId") val profileId: Long,
    @JsonName(name = "driverLicenses") val dls: List<Dl> = emptyList(),
    @JsonName(name = "inns") val inns: List<Inn> = emptyList(),
    @JsonName(name = "passports") val passports: List<Passport> = emptyList(),
    @JsonName(name = "snilss") val snilses: List<Snils> = emptyList()
)
