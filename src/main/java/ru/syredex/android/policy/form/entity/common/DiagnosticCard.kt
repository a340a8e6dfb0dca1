package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Both fields are nullable, and the JSON names match the property names.
 */
@JsonClass(generateAdapter = true)
data class DiagnosticCard(
    @JsonName(name = "date") val date: String?,
    @JsonName(name = "number") val number: String?,
)
