/*
 * Request body naming the policy to mark invalid: a single policyNumber string, kept under that
 * same JSON name when read or written.
 */
package ru.syredex.android.osago.settings.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("UnnecessaryAnnotationUseSiteTarget", "unused")
@JsonClass(generateAdapter = true)
data class InvalidatePolicyRequest(
    @param:Json(name = "policyNumber")
    @property:Json(name = "policyNumber")
    val policyNumber: String
)
