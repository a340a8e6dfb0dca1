/*
 * Holds an Epts date and number as nullable strings read from JSON keys of the same names.
 */
package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Epts(
    @Json(name = "date") val date: String?,
    @Json(name = "number") val number: String?,
)
