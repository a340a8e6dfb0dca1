package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Dl
import unnamed.Json
import unnamed.JsonClass

/**
 * JSON key driverLicense holds a list, mapped to dlList.
 */
@JsonClass(generateAdapter = true)
data class DlListResponse(
  @Json(name = "driverLicense") val dlList: List<Dl>
)
