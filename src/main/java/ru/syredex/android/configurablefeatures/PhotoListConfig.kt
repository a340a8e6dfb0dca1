/*
 * Holds the photo list settings read from JSON: two integer counts and seven strings for the
 * action, events, icon URL and texts. Every field is non-null, so its adapter rejects any key that
 * is missing or null.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoListConfig(
        @Json(name = "photos_after_expiry")
        val photosAfterExpiry: Int,
        @Json(name = "photo_available_days")
        val photoAvailableDays: Int,
        @Json(name = "action")
        val action: String,
        @Json(name = "click_event")
        val clickEvent: String,
        @Json(name = "show_event")
        val showEvent: String,
        @Json(name = "icon_url")
        val iconUrl: String,
        @Json(name = "text")
        val text: String,
        @Json(name = "item_text")
        val itemText: String,
        @Json(name = "action_text")
        val actionText: String)
