/*
 * Holds one network exchange as four text fields that Moshi reads and writes under matching JSON
 * keys, each defaulting to empty.
 */
package ru.syredex.android.common.network.logging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkLogItem(
    @Json(name = "request")
    var request: String = "",

    @Json(name = "headers")
    var headers: String = "",

    @Json(name = "parameters")
    var parameters: String = "",

    @Json(name = "response")
    var response: String = ""
)
