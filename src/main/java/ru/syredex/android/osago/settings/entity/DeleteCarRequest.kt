package ru.syredex.android.osago.settings.entity

import com.squareup.moshi.Json as g_2
import com.squareup.moshi.JsonClass as i_2

/**
 * Holds one required plate; reading JSON without it throws.
 */
@i_2(generateAdapter = true)
data class DeleteCarRequest(
    @g_2(name = "vehiclePlate") val vehiclePlate: String
)
