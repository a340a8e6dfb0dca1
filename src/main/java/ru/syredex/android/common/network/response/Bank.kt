package ru.syredex.android.common.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.p36
import unnamed.s36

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
