/*
 * Handles a web bridge command. It reads the "body" query parameter, parses it through
 * tokenSender, and launches tracking in the analytics dispatcher scope without waiting for it. In
 * every case it then replies with a Result keyed by eventName that holds a success flag and an
 * error message. That Result is serialized by Moshi on uiContext and passed as a bridge call to
 * showToast.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import ru.syredex.android.webview.Result
import ru.syredex.android.webview.WebViewFeaturePresenter
import ru.syredex.android.webview.common.CommandResult
import com.squareup.moshi.Types

suspend fun WebViewFeaturePresenter.sendAnalyticTrackingEvent(uri: Uri, eventName: String) {
    val data = uri.getQueryParameter("body")
    var error: Throwable? = null
    if (data == null) {
        error = IllegalArgumentException("body param is null")
    } else {
        // Only JSONException is caught, so any other exception from parseEvent ends the call
        // before a reply is sent.
        val event = try {
            tokenSender.parseEvent(data)
        } catch (exception: JSONException) {
            error = exception
            null
        }
        event?.let { parsed ->
            analytics.dispatcher.scope.launch { analytics.trackEvent(parsed) }
        }
    }
    // Success is true only when body is present and parses. For example, a missing body yields
    // CommandResult(false, "body param is null").
    val commandResult = CommandResult(error == null, error?.message)
    val result = Result(
        callbackId = eventName,
        result = commandResult
    )
    val view = viewState
    val json = withContext(uiContext) {
        moshi.adapter(
            Types.newParameterizedType(Result::class.javaObjectType, CommandResult::class.javaObjectType),
            JsonQualifiers.NONE
        ).toJson(result)
    }

    view.showToast(WebViewFeaturePresenter.buildBridgeCall(json))
}
