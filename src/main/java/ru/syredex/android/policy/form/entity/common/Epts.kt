package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Same shape as DiagnosticCard: two nullable strings, date and number.
 */
@JsonClass(generateAdapter = true)
data class Epts(
    @JsonName(name = "date") val date: String?,
    @JsonName(name = "number") val number: String?,
)
