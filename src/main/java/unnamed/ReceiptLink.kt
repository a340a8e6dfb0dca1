/*
 * A parcelable receipt link is either available at a list position, or unavailable with texts, an
 * icon URL, an action and an event.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class ReceiptLink : Parcelable {
    abstract val url: String

    @Parcelize
    data class Available(
        override val url: String,
        val position: Int
    ) : ReceiptLink()

    @Parcelize
    data class NotAvailable(
        override val url: String,
        val iconUrl: String,
        val itemText: String,
        val text: String,
        val actionText: String,
        val action: String,
        val event: String,
    ) : ReceiptLink()
}
