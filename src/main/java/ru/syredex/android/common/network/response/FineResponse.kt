package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Fine
import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * fine is non-null, so a response without it is rejected by the adapter.
 */
@s36(generateAdapter = true)
data class FineResponse(
    @p36(name = "fine")
    val fine: Fine
)
