/*
 * Models a JSON response object whose "services" array is parsed into a list of Service.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.syredex.android.services.entity.Service

@JsonClass(generateAdapter = true)
data class ServiceResponse(
    @Json(name = "services")
        val services: List<Service>
)
