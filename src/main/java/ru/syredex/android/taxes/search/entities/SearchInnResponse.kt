/*
 * Pairs an inn string with a Profile under the JSON keys "inn" and "profile", both required.
 */
package ru.syredex.android.taxes.search.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.syredex.android.profile.entities.Profile

@JsonClass(generateAdapter = true)
data class SearchInnResponse(
    @Json(name = "inn")
    val inn: String,

    @Json(name = "profile")
    val profile: Profile
)
