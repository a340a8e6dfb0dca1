/*
 * Holds five nullable completeness flags, each read from and written to a JSON key of the same
 * name; a flag stays null when its key is absent or null.
 */
package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormCompleteness(

    @Json(name = "isAutoOwnerFilled")
    val isAutoOwnerFilled: Boolean?,

    @Json(name = "isCarFilled")
    val isCarFilled: Boolean?,

    @Json(name = "isDriversFilled")
    val isDriversFilled: Boolean?,

    @Json(name = "isPolicyholderFilled")
    val isPolicyholderFilled: Boolean?,

    @Json(name = "isPhoneFilled")
    val isPhoneFilled: Boolean?
)
