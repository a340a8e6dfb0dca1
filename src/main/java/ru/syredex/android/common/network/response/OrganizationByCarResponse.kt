/*
 * Holds an image, title, subtitle and organization, all nullable with no defaults. Code that
 * builds one must pass each field explicitly, even as null.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Organization

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class OrganizationByCarResponse(

    @Json(name = "image")
    val image: String?,

    @Json(name = "title")
    val title: String?,

    @Json(name = "subtitle")
    val subtitle: String?,

    @Json(name = "organization")
    val organization: Organization?
)
