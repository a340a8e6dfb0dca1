/*
 * Contract for a web view bridge: parse an incoming event's JSON into a name and body, and send an
 * event back with a name, callback id and code.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

interface WebViewBridge {

    @Throws(JSONException::class)
    fun parseEvent(eventJson: String): WebViewEvent

    fun dispatchEvent(
        event: JSONObject,
        eventName: String,
        callbackId: String,
        code: Int,
    )

    data class WebViewEvent(
        val eventName: String,
        val jsonBody: JSONObject,
    )
}
