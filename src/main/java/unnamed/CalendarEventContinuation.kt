/*
 * Reads the calendar_id query parameter from the WebView URL, looks up matching events through the
 * presenter's repository and encodes them as the reply to the raw request. A missing parameter is
 * reported as an error instead.
 */
package unnamed

import android.net.Uri
import ru.syredex.android.webview.WebViewFeaturePresenter

suspend fun handleCalendarEvent(
    webViewUrl: Uri,
    rawRequest: String,
    presenter: WebViewFeaturePresenter
) {
    val eventUriString = webViewUrl.getQueryParameter("calendar_id")
    if (eventUriString == null) {
        presenter.reportError(
            IllegalArgumentException("not found eventID for command: $rawRequest"),
            true
        )
        return
    }

    val action = presenter.calendarEventRepository.findEvents(eventUriString)
    presenter.encode(rawRequest, action)
}
