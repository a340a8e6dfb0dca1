/*
 * Wraps a single required Dl, read from the driverLicense key, into the property dl.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Dl
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DlResponse(@Json(name = "driverLicense") val dl: Dl)
