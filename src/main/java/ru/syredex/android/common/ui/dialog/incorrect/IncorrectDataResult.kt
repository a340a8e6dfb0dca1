/*
 * Body of the dispute request: from, the selection map keyed by reason key, and uin, all three
 * non-null.
 */
package ru.syredex.android.common.ui.dialog.incorrect

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncorrectDataResult(
    @Json(name = "from") val from: String,
    @Json(name = "userSelection") val userSelection: Map<String, Any?>,
    @Json(name = "uin") val uin: String
)
