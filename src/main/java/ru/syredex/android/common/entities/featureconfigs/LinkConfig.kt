package ru.syredex.android.common.entities.featureconfigs

import unnamed.Json
import unnamed.JsonClass

/** Модель конфигурации ссылок в приложении. */
@JsonClass(generateAdapter = true)
data class LinkConfig(
    @Json(name = "id") val linkId: String,
    @Json(name = "url") val url: String,
    @Json(name = "title") val title: String?
)
