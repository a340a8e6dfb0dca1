/*
 * Wraps the presenter's tracking data in a Result tagged with the ext-info action. It serializes
 * that Result to JSON on the presenter's UI context and hands the resulting bridge-call script to
 * the view.
 */
package unnamed

import ru.syredex.android.common.tracking.TrackingExtInfoProvider.TrackingExtInfo
import ru.syredex.android.webview.Result
import ru.syredex.android.webview.WebViewAction
import ru.syredex.android.webview.WebViewFeaturePresenter
import kotlinx.coroutines.withContext
import com.squareup.moshi.Types

internal class SendExtraTrackingInfoCoroutine(
    private val presenter: WebViewFeaturePresenter
) {

    suspend fun run() {
        val info = TrackingExtInfo(presenter.lazyCalendar.value.getTrackingData(), emptyMap())
        val result = Result(WebViewAction.ACTION_GET_ANALYTIC_TRACKING_EXT_INFO.value, info)

        presenter.viewState.showToast(
            script = WebViewFeaturePresenter.buildBridgeCall(
                withContext(presenter.uiContext) {
                    // The parameterized Result<TrackingExtInfo> type lets the adapter handle the
                    // generic payload. The empty set requests no qualifier annotations.
                    presenter.hibernationMonitor
                        .adapter(
                            Types.newParameterizedType(Result::class.java, TrackingExtInfo::class.java),
                            emptySet()
                        )
                        .toJson(result)
                }
            )
        )
    }
}
