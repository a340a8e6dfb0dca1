/*
 * Enumerates two payment methods with their string codes, which Moshi reads and writes under the
 * same names; being Parcelable, they can travel in bundles.
 */
package unnamed

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PaymentMethod2(val value: String) : Parcelable {
    @Json(name = "CARD") CARD("CARD"),
    @Json(name = "SBP") SBP("SBP");

    companion object {
        // Unknown or missing values fall back to CARD
        fun fromValue(value: String?): PaymentMethod2 =
            entries.firstOrNull { it.value == value } ?: CARD
    }
}
