package ru.syredex.android.osago.notifications.settings.entity

import unnamed.Json
import unnamed.JsonClass

/**
 * Both keys are required: neither property is nullable or has a default.
 */
@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "key")
    val key: String,
    @Json(name = "label")
    val label: String
)
