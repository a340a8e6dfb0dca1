package ru.syredex.android.webview

import unnamed.p36
import unnamed.s36

/**
 * isEnable is required, and a missing or null key fails parsing.
 */
@s36(generateAdapter = true)
data class NotificationResult(@p36(name = "isEnable") val isEnable: Boolean)
