/*
 * Parcelable wrapper for navigation query parameters. The default empty map makes hasParams return
 * false.
 */
package ru.syredex.android.common.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QueryParams(val params: Map<String, String> = emptyMap()) : Parcelable {

    fun hasParams(): Boolean = params.isNotEmpty()
}
