/*
 * Declares a source of app information (name, version, channel, platform and the list of available
 * commands): loadAppInfo suspends to load it, while getAppInfo and getAppName return it without
 * suspending.
 */
package ru.syredex.android.common.app.info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

interface AppInfoProvider {
    suspend fun loadAppInfo(): AppInfo

    fun getAppInfo(): AppInfo
    fun getAppName(): String

    @JsonClass(generateAdapter = true)
    data class AppInfo(
        @Json(name = "appName")
        val appName: String,

        @Json(name = "version")
        val version: String,

        @Json(name = "channel")
        val channel: String,

        @Json(name = "platform")
        val platform: String,

        @Json(name = "availableCommands")
        val availableCommands: List<String>
    )
}
