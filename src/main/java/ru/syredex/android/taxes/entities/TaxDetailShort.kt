/*
 * A Parcelable pair of required strings, title and value, mapped to JSON keys of the same names.
 */
package ru.syredex.android.taxes.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class TaxDetailShort(
    @Json(name = "title") val title: String,
    @Json(name = "value") val value: String,
) : Parcelable
