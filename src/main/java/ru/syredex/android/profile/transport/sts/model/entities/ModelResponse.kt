/*
 * Moshi model for a reply whose "models" array holds CarModel objects.
 */
package ru.syredex.android.profile.transport.sts.model.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModelResponse(
    @Json(name = "models")
    val models: List<CarModel>
)
