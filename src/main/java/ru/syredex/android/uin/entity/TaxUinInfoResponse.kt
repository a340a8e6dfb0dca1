/*
 * Holds a UIN tax lookup answer in which the tax may be absent but a profile is always required.
 */
package ru.syredex.android.uin.entity

import ru.syredex.android.common.entities.Tax
import ru.syredex.android.profile.entities.Profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxUinInfoResponse(
    @Json(name = "tax")
    val tax: Tax?,

    @Json(name = "profile")
    val profile: Profile
)
