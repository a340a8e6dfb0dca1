package ru.syredex.android.common.network.response

import ru.syredex.android.common.serializers.AnyBoolean

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * result falls back to false when the constructor gets no value for it.
 */
@JsonClass(generateAdapter = true)
data class IsForceShowContactFormResponse(

    @JsonName(name = "result")
    @AnyBoolean
    val result: Boolean = false
)
