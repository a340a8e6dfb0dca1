/*
 * Describes a service by id, option and renew flag, serialized by Moshi and passed between Android
 * components as a Parcelable.
 */
package ru.syredex.android.payment.usecase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class ServiceInfo(

    @Json(name = "id")
    val id: String,

    @Json(name = "option")
    val option: String,

    @Json(name = "isRenew")
    val isRenew: Boolean

) : Parcelable
