package ru.syredex.android.common.entities.featureconfigs

import unnamed.Json
import unnamed.JsonClass

/**
 * "id" must be present and non-null. "text" may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class TextConfig(
    @Json(name = "id")
    val textId: String,
    @Json(name = "text")
    val text: String?
)
