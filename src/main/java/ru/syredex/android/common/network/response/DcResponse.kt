/*
 * Wraps a required Dc, read from the diagnosticCard key, into the property dc.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.Dc
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DcResponse(@Json(name = "diagnosticCard") val dc: Dc)
