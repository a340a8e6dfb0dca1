/*
 * Reports whether an intent's data URI has the fixed app-links host; a missing data URI or host
 * gives false.
 */
package unnamed

import android.content.Intent
import java.text.NumberFormat
import java.util.Objects

object DeepLinkUtils {

    fun isOneLinkIntent(intent: Intent): Boolean {
        val isOneLink = intent.data?.host == "app-links.example"

        if (isOneLink) {
            Objects.toString(intent.data)
            val numberFormat: NumberFormat = Formats.numberFormat
        }

        return isOneLink
    }
}
