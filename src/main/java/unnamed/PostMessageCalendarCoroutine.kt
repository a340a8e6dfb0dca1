package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.calendar.entities.CalendarAccessStatus
import ru.syredex.android.webview.Result
import ru.syredex.android.webview.WebViewFeaturePresenter

class PostMessageCalendarCoroutine(
    private val presenter: WebViewFeaturePresenter,
    private val message: String
) {

    suspend fun run() {
        val eventsInfo = presenter.calendarEventRepository.loadEvents()

        // Without calendar access this reports success and sends no bridge call.
        if (!eventsInfo.isAccessGranted) {
            presenter.viewState.showSuccess()
            return
        }

        // Access is always true here, because the denied case has already returned.
        val calendarAccessStatus = CalendarAccessStatus(true)

        val result = Result(message, calendarAccessStatus)

        // The JSON is built on uiContext. The cast throws ClassCastException if the serialized
        // result is not a String.
        presenter.viewState.showToast(
            WebViewFeaturePresenter.scriptFormatter.buildBridgeCall(
                withContext(presenter.uiContext) {
                    SendInfoCoroutine(
                        presenter = presenter,
                        result = result
                    ).run()
                } as String
            )
        )
    }

}
