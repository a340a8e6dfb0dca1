/*
 * Holds a badge's text and two colour strings read from JSON. All three keys are required and
 * non-null, and Moshi serialises the class through BadgeJsonAdapter.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Badge(
    @param:Json(name = "text")
    @property:Json(name = "text")
    val text: String,
    @param:Json(name = "background_color")
    @property:Json(name = "background_color")
    val backgroundColor: String,
    @param:Json(name = "text_color")
    @property:Json(name = "text_color")
    val textColor: String
)
