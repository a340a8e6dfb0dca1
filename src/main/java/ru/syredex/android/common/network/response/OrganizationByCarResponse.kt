package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Organization

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Every field is nullable, so an empty JSON object still yields an instance.
 */
@JsonClass(generateAdapter = true)
data class OrganizationByCarResponse(

    @JsonName(name = "image")
    val image: String?,

    @JsonName(name = "title")
    val title: String?,

    @JsonName(name = "subtitle")
    val subtitle: String?,

    @JsonName(name = "organization")
    val organization: Organization?
)
