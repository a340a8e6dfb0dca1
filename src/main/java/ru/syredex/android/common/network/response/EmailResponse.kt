package ru.syredex.android.common.network.response

import ru.syredex.android.common.serializers.NullToEmptyString
import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * Neither field is nullable; the "" defaults apply only when a constructor argument is omitted.
 */
@s36(generateAdapter = true)
data class EmailResponse(
    @p36(name = "email")
    @NullToEmptyString
    val email: String = "",
    @p36(name = "message")
    @NullToEmptyString
    val message: String = ""
)
