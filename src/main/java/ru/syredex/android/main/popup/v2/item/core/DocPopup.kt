/*
 * Describes a popup tied to a Document; its JSON names are fixed by annotations, and both event
 * strings default to null.
 */
package ru.syredex.android.main.popup.v2.item.core

import ru.syredex.android.common.entities.Document
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.Popup
import unnamed.PopupContent

/**
 * Parameter order sets the adapter's mask bits: eventOnShow is bit 3 and eventOnClose is bit 4.
 */
@JsonClass(generateAdapter = true)
data class DocPopup(
    @Json(name = "id") override val id: String,
    @Json(name = "document") val document: Document,
    @Json(name = "content") override val content: PopupContent,
    @Json(name = "eventOnShow") override val eventOnShow: String? = null,
    @Json(name = "eventOnClose") override val eventOnClose: String? = null,
) : Popup
