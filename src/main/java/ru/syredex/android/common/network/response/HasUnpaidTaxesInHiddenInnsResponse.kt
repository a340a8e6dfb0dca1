/*
 * Models a yes/no result that defaults to false when the key is absent. The @AnyBoolean annotation
 * marks the field.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.syredex.android.common.serializers.AnyBoolean

@JsonClass(generateAdapter = true)
data class HasUnpaidTaxesInHiddenInnsResponse(
    @Json(name = "result") @AnyBoolean val result: Boolean = false
)
