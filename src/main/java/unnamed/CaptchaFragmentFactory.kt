package unnamed

import ru.syredex.android.webview.captcha.WebViewCaptchaFragment

/**
 * The captcha sheet for [args]; its result (KEY_DATA: a CaptchaState) goes to the fragment result
 * listener of [requestKey]. The Kotlin form of CaptchaUtils.createCaptchaFragment.
 */
fun WebViewCaptchaFragment.Companion.createCaptchaFragment(args: UrlArgs, requestKey: String?): WebViewCaptchaFragment =
    CaptchaUtils.createCaptchaFragment(this, args, requestKey)
