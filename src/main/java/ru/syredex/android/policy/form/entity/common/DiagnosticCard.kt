package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Both fields are nullable, and the JSON names match the property names.
 */
@JsonClass(generateAdapter = true)
data class DiagnosticCard(
    @Json(name = "date") val date: String?,
    @Json(name = "number") val number: String?,
)
