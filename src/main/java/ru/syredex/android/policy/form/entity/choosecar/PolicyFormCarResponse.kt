/*
 * Car list answer; its items key must be present and not null.
 */
package ru.syredex.android.policy.form.entity.choosecar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicyFormCarResponse(
		@Json(name = "items") val items: List<PolicyFormCar>
)
