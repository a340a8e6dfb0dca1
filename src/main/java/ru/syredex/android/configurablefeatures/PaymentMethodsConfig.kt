/*
 * Holds the optional title, info icon URL and info description read from JSON; any of the three
 * may be null.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodsConfig(
        @Json(name = "title")
        val title: String?,
        @Json(name = "info_icon_url")
        val infoIconUrl: String?,
        @Json(name = "info_description")
        val infoDescription: String?)
