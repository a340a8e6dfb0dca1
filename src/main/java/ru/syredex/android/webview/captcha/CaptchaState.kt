/*
 * The two parcelable outcomes of the captcha sheet: a received token string, or closing without
 * one.
 */
package ru.syredex.android.webview.captcha

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface CaptchaState : Parcelable {
    @Parcelize
    data class Token(val token: String) : CaptchaState

    @Parcelize
    data object Closed : CaptchaState
}
