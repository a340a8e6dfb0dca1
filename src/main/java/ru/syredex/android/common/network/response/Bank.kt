package ru.syredex.android.common.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * Only packageName may be null or absent; the other three are required.
 */
@Parcelize
@s36(generateAdapter = true)
data class Bank(
    @p36(name = "bankName")
    val bankName: String,

    @p36(name = "packageName")
    val packageName: String?,

    @p36(name = "logoURL")
    val logoUrl: String,

    @p36(name = "scheme")
    val scheme: String
): Parcelable
