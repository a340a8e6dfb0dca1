package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Feature
import unnamed.p36
import unnamed.s36

/**
 * features cannot be null, though an empty list is still valid.
 */
@s36(generateAdapter = true)
data class FeaturesResponse(
    @p36(name = "features")
    val features: List<Feature>
)
