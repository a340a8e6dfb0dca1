package unnamed

import android.net.Uri

/**
 * What a configurable screen passes to its web variant: query parameters added to the page's url
 * (null values are left out).
 */
class ScreenParams(val params: Map<String, Any?> = emptyMap()) {

    fun appendTo(url: String): String {
        if (params.values.all { it == null }) return url
        val builder = Uri.parse(url).buildUpon()
        for ((key, value) in params) {
            if (value != null) builder.appendQueryParameter(key, value.toString())
        }
        return builder.build().toString()
    }
}
