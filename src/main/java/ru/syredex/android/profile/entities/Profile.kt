package ru.syredex.android.profile.entities

import ru.syredex.android.common.entities.Organization

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Absent lists default to empty. The transports property is read from and written to the "cars"
 * key.
 */
@JsonClass(generateAdapter = true)
data class Profile(
    @JsonName(name = "id") val id: Long,
    @JsonName(name = "profileDocuments") val profileDocuments: List<ProfileDocument> = arrayListOf(),
    @JsonName(name = "cars") val transports: List<Transport> = arrayListOf(),
    @JsonName(name = "profileOrganizations") val organizations: List<Organization> = arrayListOf()
)
