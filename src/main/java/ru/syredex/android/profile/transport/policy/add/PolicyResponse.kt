/*
 * Wraps the Policy that a JSON reply carries under "policy", for Moshi decoding.
 */
package ru.syredex.android.profile.transport.policy.add

import ru.syredex.android.common.entities.Policy
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class PolicyResponse(
    @Json(name = "policy")
    val policy: Policy
)
