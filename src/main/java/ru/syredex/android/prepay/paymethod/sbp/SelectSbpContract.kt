/*
 * Declares AppInfo, the chosen bank's package, name, logo, scheme and installed flag, which is
 * Parcelable for Android bundles and read or written as JSON through Moshi.
 */
package ru.syredex.android.prepay.paymethod.sbp

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

interface SelectSbpContract {

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class AppInfo(
        @Json(name = "packageName") val packageName: String,
        @Json(name = "bankName") val bankName: String,
        @Json(name = "logoUrl") val logoUrl: String,
        @Json(name = "scheme") val scheme: String,
        @Json(name = "isInstalledApp") val isInstalledApp: Boolean,
    ) : Parcelable
}
