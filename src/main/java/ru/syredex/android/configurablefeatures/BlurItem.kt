/*
 * Holds five required, non-null strings read from the JSON keys action, text, show_event,
 * click_event and action_text. Moshi serialises the class through BlurItemJsonAdapter.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlurItem(
    @param:Json(name = "action")
    @property:Json(name = "action")
    val action: String,
    @param:Json(name = "text")
    @property:Json(name = "text")
    val text: String,
    @param:Json(name = "show_event")
    @property:Json(name = "show_event")
    val showEvent: String,
    @param:Json(name = "click_event")
    @property:Json(name = "click_event")
    val clickEvent: String,
    @param:Json(name = "action_text")
    @property:Json(name = "action_text")
    val actionText: String
)
