/*
 * Holds a car's brand, model and modification along with their ids and the engine power, and every
 * property is nullable.
 */
package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "power" maps to the property enginePower.
 */
@JsonClass(generateAdapter = true)
data class CarModification(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "brand")
    val brand: String?,
    @Json(name = "brandId")
    val brandId: Int?,
    @Json(name = "model")
    val model: String?,
    @Json(name = "modelId")
    val modelId: Int?,
    @Json(name = "modification")
    val modification: String?,
    @Json(name = "power")
    val enginePower: Int?
)
