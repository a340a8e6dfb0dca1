/*
 * Builds a URL from the login's stored token and the request params, then loads it in the
 * presenter.
 */
package unnamed

import ru.syredex.android.webview.WebViewFeaturePresenter

/**
 * Добавление данных в запрос
 */
suspend fun WebViewFeaturePresenter.addCredentials(login: String, request: ScreenParams) {
    val token = prefs.getToken(login)
    val url = WebViewFeaturePresenter.appendParams(token, request)
    loadUrl(url)
}
