package ru.syredex.android.common.network.response

import ru.syredex.android.common.serializers.AnyBoolean

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * result falls back to false when the constructor gets no value for it.
 */
@JsonClass(generateAdapter = true)
data class IsForceShowContactFormResponse(

    @Json(name = "result")
    @AnyBoolean
    val result: Boolean = false
)
