/*
 * Holds the profile menu's optional list of ProfileItem entries, read from the JSON key items.
 */
package ru.syredex.android.configurablefeatures

import unnamed.DynamicWidgetProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileMenuConfig(
        @Json(name = "items")
        val items: List<ProfileItem>?) : DynamicWidgetProvider
