/*
 * Holds a text button's label, id and gravity as nullable strings, each read from the same-named
 * JSON key.
 */
package ru.syredex.android.taxes.add.v1.viewholders

import unnamed.Displayable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextButtonVO(
    @Json(name = "text") val text: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "gravity") val gravity: String?,
) : Displayable
