/*
 * Loads calendar events into a Result tagged with the calendar-access action, then shows the
 * bridge call built from its JSON as a toast.
 */
package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.webview.Result
import ru.syredex.android.webview.WebViewAction
import ru.syredex.android.webview.WebViewFeaturePresenter

class CalendarPermissionCollector(
    private val presenter: WebViewFeaturePresenter,
) {

    suspend operator fun invoke() {
        val result = Result(
            WebViewAction.ACTION_CALENDAR_ACCESS_REQUEST.value,
            presenter.calendarEventRepository.loadEvents()
        )

        val viewState = presenter.viewState
        // JSON serialization runs on presenter.uiContext, and this call suspends until the string
        // comes back.
        val callScript = withContext(presenter.uiContext) {
            SendInfoCollector(presenter, result).send()
        }

        viewState.showToast(WebViewFeaturePresenter.scriptFormatter.buildBridgeCall(callScript))
    }

}
