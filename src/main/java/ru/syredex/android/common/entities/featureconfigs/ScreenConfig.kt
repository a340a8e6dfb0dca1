/*
 * Holds one screen's settings decoded from JSON, and turns its text entries into an id-to-text map
 * on first access.
 */
package ru.syredex.android.common.entities.featureconfigs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScreenConfig(
    @Json(name = "url")
    val urlForWebview: String?,
    @Json(name = "native_variant")
    val nativeVariant: String? = null,
    @Json(name = "group_name")
    val groupName: String?,
    @Json(name = "update_before_show")
    val updateBeforeShow: Boolean?,
    @Json(name = "texts")
    val textFields: List<TextConfig>?
) {
    @Json(ignore = true)
    val textFieldsMap: Map<String, String?> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // A null list gives an empty map; when a textId repeats, the last entry wins.
        textFields?.associate {
            it.textId to it.text
        }.orEmpty()
    }
}
