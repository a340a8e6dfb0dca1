package unnamed

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syredex.android.feed.widget.marketscreen.UrlContainer

/**
 * The pay-by-UIN screen's args (PayByUinFragment): a payment file or QR link to scan at once (url),
 * the opening extras, and where the screen was opened from (the taxes' documents screen or a deep
 * link), with that screen's analytics params and licence info passed on.
 */
@Parcelize
data class PaymentFileArgs(
    val url: String? = null,
    override val additionalData: Bundle? = null,
    val extraAnalyticsParams: Map<String, String> = mapOf(),
    val sourceFrom: MarketArgs.SourceType? = null,
    val licenseInfo: UrlContainer? = null
) : Parcelable, AddTaxDocsHolder
