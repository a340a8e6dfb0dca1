package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.Passport

import unnamed.JsonClass
import unnamed.JsonName

/**
 * passport is non-null, so a response without it cannot be built.
 */
@JsonClass(generateAdapter = true)
data class PassportResponse(

    @JsonName(name = "passport")
    val passport: Passport
)
