package unnamed

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syredex.android.feed.widget.marketscreen.UrlContainer

@Parcelize
data class MarketArgs(
    override val additionalData: Bundle? = null,
    val extraAnalyticsParams: Map<String, String> = mapOf(),
    val sourceFrom: SourceType? = null,
    val licenseInfo: UrlContainer? = null
) : Parcelable, AddTaxDocsHolder {

    /**
     * This custom toString labels the instance "Args" rather than MarketArgs, so logs differ from
     * the default data-class output.
     */
    override fun toString(): String =
        "Args(additionalData=$additionalData, extraAnalyticsParams=$extraAnalyticsParams, " +
            "sourceFrom=$sourceFrom, licenseInfo=$licenseInfo)"

    enum class SourceType {
        TAX_DOCS, DEEPLINK,
        /** Opened from the finance screen (the passport page repeats that screen's search with the captcha). */
        FINANCE_SCREEN
    }
}
