package ru.syredex.android.common.network.logging

import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * Every property defaults to an empty string, so any of them may be absent from the JSON.
 */
@s36(generateAdapter = true)
class NetworkLogItem(
    @p36(name = "request")
    var request: String = "",

    @p36(name = "headers")
    var headers: String = "",

    @p36(name = "parameters")
    var parameters: String = "",

    @p36(name = "response")
    var response: String = ""
)
