package ru.syredex.android.common.entities.featureconfigs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Модель конфигурации ссылок в приложении. */
@JsonClass(generateAdapter = true)
data class LinkConfig(
    @Json(name = "id") val linkId: String,
    @Json(name = "url") val url: String,
    @Json(name = "title") val title: String?
)
