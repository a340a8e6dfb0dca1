/*
 * One status entry for a car plate: status, action and both event names are required, while title,
 * subtitle and image may be null or absent.
 */
package ru.syredex.android.policy.status.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicyStatusItem(
    @Json(name = "carPlate") val carPlate: String,
    @Json(name = "status") val status: String,
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "action") val action: String,
    @Json(name = "eventShow") val eventShow: String,
    @Json(name = "eventClick") val eventClick: String
)
