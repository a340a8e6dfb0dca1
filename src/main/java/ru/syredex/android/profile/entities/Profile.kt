/*
 * Maps a profile JSON object by id, and its documents, cars (exposed as transports) and
 * organizations each default to an empty list when the key is absent.
 */
package ru.syredex.android.profile.entities

import ru.syredex.android.common.entities.Organization

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Profile(
    @Json(name = "id") val id: Long,
    @Json(name = "profileDocuments") val profileDocuments: List<ProfileDocument> = arrayListOf(),
    @Json(name = "cars") val transports: List<Transport> = arrayListOf(),
    @Json(name = "profileOrganizations") val organizations: List<Organization> = arrayListOf()
)
