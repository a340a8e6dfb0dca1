/*
 * Holds a UIN lookup answer in which fine, order and profile may each be absent. Moshi maps it
 * through FineUinInfoResponseJsonAdapter.
 */
package ru.syredex.android.uin.entity

import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.entities.Order
import ru.syredex.android.profile.entities.Profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FineUinInfoResponse(
    @Json(name = "fine")
    val fine: Fine?,

    @Json(name = "order")
    val order: Order?,

    @Json(name = "profile")
    val profile: Profile?
)
