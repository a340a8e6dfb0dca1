/*
 * Answers a posted web message with calendar data: events are loaded, paired with the message in a
 * Result, serialized to JSON, wrapped as a bridge call and handed to the view's showToast.
 */
package unnamed

import com.squareup.moshi.adapter
import kotlinx.coroutines.withContext
import ru.syredex.android.calendar.entities.CalendarsInfo
import ru.syredex.android.webview.Result
import ru.syredex.android.webview.WebViewFeaturePresenter

class OnPostMessageJob(
    private val presenter: WebViewFeaturePresenter,
    private val message: String
) {
    @OptIn(ExperimentalStdlibApi::class)
        suspend fun run() {
        val calendarsInfo = presenter.calendarEventRepository.loadEvents()
        val result = Result(message, calendarsInfo)
        presenter.viewState.showToast(WebViewFeaturePresenter.scriptFormatter
            .buildBridgeCall(withContext(presenter.uiContext) {
                presenter.hibernationMonitor.adapter<Result<CalendarsInfo>>().toJson(result)
            })
        )
    }
}
