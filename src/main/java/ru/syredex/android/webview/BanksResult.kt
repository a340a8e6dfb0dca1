package ru.syredex.android.webview

import unnamed.p36
import unnamed.s36

/**
 * The adapter below fails on a missing or null "banks" key, but an empty list is accepted.
 */
@s36(generateAdapter = true)
data class BanksResult(@p36(name = "banks") val banks: List<String>)
