/*
 * Describes a bank with a required name, logo URL and scheme and an optional package name;
 * Parcelize lets it travel in Android bundles and intents.
 */
package ru.syredex.android.common.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class Bank(
    @Json(name = "bankName")
    val bankName: String,

    @Json(name = "packageName")
    val packageName: String?,

    @Json(name = "logoURL")
    val logoUrl: String,

    @Json(name = "scheme")
    val scheme: String
): Parcelable
