package ru.syredex.android.common.entities

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * With no default, a missing or null id fails the generated adapter.
 */
@JsonClass(generateAdapter = true)
data class Feature(

    @JsonName(name = "id")
    val id: Int,
)
