/*
 * Handles a web view bridge command that refers to a calendar event by its event_id query
 * parameter. Failures while reading or finding the event are reported through the presenter and
 * kept. A Result holding a success flag and the error message is then built and serialized to JSON
 * with Moshi on presenter.uiContext. The JSON is formatted into a bridge call and passed to the
 * view state.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.withContext
import ru.syredex.android.webview.Result
import ru.syredex.android.webview.WebViewFeaturePresenter
import ru.syredex.android.webview.common.CommandResult
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WebViewCommandCoroutine(
    private val uri: Uri,
    private val command: String,
    private val presenter: WebViewFeaturePresenter
) {
    suspend fun execute() {
        var error: Exception? = null
        // Makes sure the shared parser instance is initialized
        EventIdParser.lazyInstance.value
        try {
            val eventIdString = uri.getQueryParameter("event_id")
            // A missing or non-numeric value, such as "abc", throws here and is caught below; "12"
            // gives 12.
            val eventId = eventIdString?.toLongOrNull()
                ?: throw IllegalArgumentException("not found eventID for command: $command")
            val event = presenter.calendarEventRepository.getEventById(eventId)
            // The repository result is used as a found/not-found flag.
            if (!event) {
                throw Exception("Not found event for id: $eventId")
            }
        } catch (e: Exception) {
            presenter.reportError(e, sendError = true)
            error = e
        }
        // Success is true only when no exception was caught; the message is null on success.
        val result = Result(command, CommandResult(error == null, error?.message))
        presenter.viewState.showToast(
            WebViewFeaturePresenter.ScriptFormatter.buildBridgeCall(
                withContext(presenter.uiContext) {
                    // Builds the generic type Result<CommandResult> so the adapter serializes the
                    // payload with its type argument.
                    val type = Types.newParameterizedType(
                        Result::class.java,
                        CommandResult::class.java
                    )
                    presenter.hibernationMonitor.adapter(type, Util.NO_ANNOTATIONS).toJson(result)
                } as String
            )
        )
    }
}
