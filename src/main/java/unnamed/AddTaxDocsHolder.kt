package unnamed

import android.os.Bundle

/**
 * Screen arguments that carry the extras a screen was opened with (notification id, tracking id,
 * analytics source), read by the notification and source helpers.
 */
interface AddTaxDocsHolder {
    val additionalData: Bundle?
}
