/*
 * Moshi model for a screen config with an optional "native_variant" string, exposed as a
 * DynamicWidgetProvider.
 */
package ru.syredex.android.insurance

import unnamed.DynamicWidgetProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceScreenConfig(
    @Json(name = "native_variant") val nativeVariant: String?
) : DynamicWidgetProvider
