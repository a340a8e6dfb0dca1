/*
 * Carries a required list of organizations from the "organizations" key. The list itself cannot be
 * null, though an empty JSON array gives an empty list.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Organization

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class OrganizationListResponse(

    @Json(name = "organizations")
    val organizations: List<Organization>
)
