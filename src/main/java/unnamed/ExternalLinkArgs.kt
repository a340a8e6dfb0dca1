package unnamed

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the trusted web view screen: the page to open, the toolbar title, and the extras
 * the screen was opened with (a push's id and source, read by the notification helpers).
 */
@Parcelize
data class ExternalLinkArgs(
    val url: String,
    val title: String? = null,
    override val additionalData: Bundle? = null
) : Parcelable, AddTaxDocsHolder
