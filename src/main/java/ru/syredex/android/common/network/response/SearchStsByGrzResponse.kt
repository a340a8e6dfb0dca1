/*
 * Lookup result holding an stsNumber string and a registrationDate Long marked with the DateTime
 * qualifier; neither field has a default.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.serializers.DateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchStsByGrzResponse(
    @Json(name = "stsNumber") val stsNumber: String,
    @Json(name = "registrationDate") @DateTime val registrationDate: Long
)
