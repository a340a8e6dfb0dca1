package ru.syredex.android.osago.settings.entity

import x9.g_2
import x9.i_2

/**
 * Holds one required plate; reading JSON without it throws.
 */
@i_2(generateAdapter = true)
data class DeleteCarRequest(
    @g_2(name = "vehiclePlate") val vehiclePlate: String
)
