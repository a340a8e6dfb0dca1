package ru.syredex.android.common.entities

import unnamed.JsonClass
import unnamed.JsonName

/**
 * With no default, a missing or null id fails the generated adapter.
 */
@JsonClass(generateAdapter = true)
data class Feature(

    @JsonName("id")
    val id: Int,
)
