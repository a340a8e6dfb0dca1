/*
 * CalendarPermissionCollector calls send on the UI context to get the JSON for the bridge call.
 */
package unnamed

import com.squareup.moshi.Types
import ru.syredex.android.calendar.entities.CalendarsInfo
import ru.syredex.android.webview.Result
import ru.syredex.android.webview.WebViewFeaturePresenter

// Serializes the result to JSON with the presenter's Moshi instance
class SendInfoCollector(
    private val presenter: WebViewFeaturePresenter,
    private val result: Result<*>,
) {

    suspend fun send(): String {
        // The adapter is built for Result<CalendarsInfo>, so the payload is written with
        // CalendarsInfo's JSON mapping.
        val adapter = presenter.hibernationMonitor.adapter<Result<*>>(Types.newParameterizedType(
            Result::class.java, CalendarsInfo::class.java))
        return adapter.toJson(result)
    }

}
