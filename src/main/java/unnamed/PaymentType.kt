package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The kind of debt a payment covers, with the value the backend, deep links and the prepay web
 * page use for it.
 */
@Parcelize
enum class PaymentType(val value: String) : Parcelable {
    FINE("fine"),
    TAX("tax"),
    ROAD("road");

    companion object {
        /**
         * Unknown values fall back to FINE, as ru.syredex.android.common.entities.DebtType does.
         */
        fun fromValue(value: String): PaymentType = entries.firstOrNull { it.value == value } ?: FINE
    }
}
