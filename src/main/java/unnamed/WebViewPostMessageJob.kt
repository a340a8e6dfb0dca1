/*
 * Saves a calendar event decoded from a URI, then reports the outcome to the web page: the error
 * flag and message go into a CommandResult, which is wrapped in a Result named by actionName,
 * serialized with Moshi on the ui context, and passed through the bridge formatter to showToast.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.withContext

import ru.syredex.android.webview.Result
import ru.syredex.android.webview.WebViewFeaturePresenter
import ru.syredex.android.webview.common.CommandResult
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WebViewPostMessageJob(
    private val presenter: WebViewFeaturePresenter,
    private val uri: Uri,
    private val actionName: String
) {
    suspend fun run() {
        // Failures in decode and in saveEvent are both caught; success leaves error null.
        val error = try {
            presenter.calendarEventRepository.saveEvent(presenter.decode(uri))
            null
        } catch (e: Exception) {
            presenter.reportError(e, true)
            e
        }

        val payload = CommandResult(error == null, error?.message)
        val result = Result(actionName, payload)

        presenter.viewState.showToast(
            WebViewFeaturePresenter.scriptFormatter.buildBridgeCall(
                withContext(presenter.uiContext) {
                    presenter.hibernationMonitor
                        .adapter<Result<CommandResult>>(Types.newParameterizedType(Result::class.java, CommandResult::class.java), Util.NO_ANNOTATIONS)
                        .toJson(result)
                }
            )
        )
    }
}
