/*
 * Sends the app's info to the web page. It wraps the info in a Result tagged with the get-app-info
 * action, turns it into JSON on the presenter's UI context, and passes the built bridge call to
 * viewState.showToast.
 */
package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.common.app.info.AppInfoProvider
import ru.syredex.android.webview.Result
import ru.syredex.android.webview.WebViewAction
import ru.syredex.android.webview.WebViewFeaturePresenter
import kotlin.reflect.typeOf

class SendAppInfoCoroutine(private val presenter: WebViewFeaturePresenter) {

    /**
     * getAppInfo runs on the caller's context; only the adapter lookup and the JSON encoding
     * switch to uiContext.
     */
    suspend fun sendAppInfo() {
        val result = Result(
            WebViewAction.ACTION_GET_APP_INFO.value,
            presenter.appInfoProvider.getAppInfo()
        )
        return presenter.viewState.showToast(
            WebViewFeaturePresenter.buildBridgeCall(
                withContext(presenter.uiContext) {
                    presenter.hibernationMonitor
                        .adapter(typeOf<Result<AppInfoProvider.AppInfo>>(), emptySet())
                        .toJson(result)
                }
            )
        )
    }
}
