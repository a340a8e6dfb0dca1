package ru.syredex.android.prepay.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ответ на запрос валидации ФИО.
 */
@JsonClass(generateAdapter = true)
data class FullNameValidationResponse(
    @Json(name = "surname") val lastName: String?,
    @Json(name = "name") val firstName: String?,
    @Json(name = "patronymic") val patronymic: String?,
    @Json(name = "hintError") val hintError: String?
)
