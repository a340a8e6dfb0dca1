/*
 * Pairs an optional Badge and an optional BlurItem, read from the badge and blur_item JSON keys.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaidAnotherConfig(
    @param:Json(name = "badge")
    @property:Json(name = "badge")
    val badge: Badge?,
    @param:Json(name = "blur_item")
    @property:Json(name = "blur_item")
    val blurItem: BlurItem?
)
