package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Dl
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON key driverLicense holds a list, mapped to dlList.
 */
@JsonClass(generateAdapter = true)
data class DlListResponse(
  @Json(name = "driverLicense") val dlList: List<Dl>
)
