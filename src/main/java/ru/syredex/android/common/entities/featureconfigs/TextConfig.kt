/*
 * Holds one text entry: a required id and its possibly null text.
 */
package ru.syredex.android.common.entities.featureconfigs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextConfig(
    @Json(name = "id")
    val textId: String,
    @Json(name = "text")
    val text: String?
)
