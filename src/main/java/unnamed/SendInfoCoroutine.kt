/*
 * Turns a calendar-access Result into JSON, using the adapter that presenter's hibernationMonitor
 * gives for the parameterized type Result<CalendarAccessStatus> with no qualifier annotations.
 */
package unnamed

import com.squareup.moshi.internal.Util
import ru.syredex.android.calendar.entities.CalendarAccessStatus
import ru.syredex.android.webview.Result
import ru.syredex.android.webview.WebViewFeaturePresenter
import com.squareup.moshi.Types

class SendInfoCoroutine(
    private val presenter: WebViewFeaturePresenter,
    private val result: Result<CalendarAccessStatus>
) {

    suspend fun run(): Any = presenter.hibernationMonitor.adapter<Result<CalendarAccessStatus>>(
        Types.newParameterizedType(Result::class.java, CalendarAccessStatus::class.java),
        Util.NO_ANNOTATIONS
    ).toJson(result)

}
