/*
 * Wraps one required Organization. The Kotlin property is named organization, but the JSON key is
 * "profileOrganization".
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Organization

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class OrganizationResponse(

    @Json(name = "profileOrganization")
    val organization: Organization
)
