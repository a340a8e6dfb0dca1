/*
 * Finds the URL for a support link by its key in the app config, adds query parameters for support
 * requests, and returns what urlLoader makes of it.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.first

class SupportUrlBuilder(
    private val config: AppConfigRepository,
    private val urlLoader: UrlLoader,
) {

    suspend fun buildSupportUrl(support: SupportLink): String? {
        // The first config emission is tried first. A null config, null links or no matching
        // linkId leads to the fallback below.
        val configLinkValue = config.configFlow().first()?.links?.firstOrNull { it.linkId == support.key }?.url
        // In the fallback, first{} throws if links exist but none match. A null links list or null
        // url makes requireNotNull throw.
        val baseUrl = configLinkValue ?: requireNotNull(
            config
                .getAppConfig()
                .links
                ?.first { it.linkId == support.key }
                ?.url,
        )

        var url = baseUrl
        if (support is SupportLink.SupportRequest) {
            // For example, base "B" with creationPoint value "V" and content "C" becomes
            // "B?creationPoint=V&content=C", encoded by Uri.Builder.
            val uriBuilder: Uri.Builder = Uri.parse(baseUrl).buildUpon()
                .appendQueryParameter(ARG_CREATION_POINT, support.creationPoint.value)
            val content = support.content
            // A null content leaves out the content parameter entirely.
            if (content != null) {
                uriBuilder.appendQueryParameter(ARG_CONTENT, content)
            }
            url = uriBuilder.build().toString()
        }

        return urlLoader.load(url)
    }

    private companion object {
        const val ARG_CREATION_POINT = "creationPoint"
        const val ARG_CONTENT = "content"
    }

    /**
     * Each key must equal a linkId in the config links, or buildSupportUrl throws in its fallback
     * lookup.
     */
    sealed interface SupportLink {
        val key: String

        data object Support : SupportLink {
            override val key: String = "support_url"
        }

        data object Notifications : SupportLink {
            override val key: String = "notifications_url"
        }

        data class SupportRequest(
            val creationPoint: PaymentErrorKind,
            val content: String?,
        ) : SupportLink {
            override val key: String = "support_request_url"
        }

        data object Faq : SupportLink {
            override val key: String = "support_faq_url"
        }
    }
}
