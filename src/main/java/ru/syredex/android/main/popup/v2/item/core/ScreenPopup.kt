/*
 * Describes a popup without a document; its JSON names are fixed by annotations, and both event
 * strings default to null.
 */
package ru.syredex.android.main.popup.v2.item.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.Popup
import unnamed.PopupContent

/**
 * Parameter order sets the adapter's mask bits: eventOnShow is bit 2 and eventOnClose is bit 3.
 */
@JsonClass(generateAdapter = true)
data class ScreenPopup(
    @Json(name = "id") override val id: String,
    @Json(name = "content") override val content: PopupContent,
    @Json(name = "eventOnShow") override val eventOnShow: String? = null,
    @Json(name = "eventOnClose") override val eventOnClose: String? = null,
) : Popup
