/*
 * Carries everything needed to start a payment as a Parcelable, including per-category ID lists,
 * amounts and payer parameters.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syredex.android.payment.usecase.ServiceInfo

@Parcelize
data class PaymentData(
    val fineIds: List<Long>,
    val orderIds: List<Long>,
    val roadIds: List<Long>,
    val taxIds: List<Long>,
    val type: PaymentType,
    val person: PaymentParams,
    val fullAmount: Long,
    val feeAmount: Long,
    val paymentSystem: String,
    val isTaxIpFssp: Boolean,
    val taxPartialPayAmount: Long,
    val startPaymentFromScreen: String,
    val recurringPaymentTransactionId: String?,
    val isSaveCard: Boolean?,
    val useBonuses: Boolean = false,
    val services: List<ServiceInfo>?,
    val analyticsParams: Map<String, String>? = null,
) : Parcelable {

    /**
     * Picks the ID list that matches type; for FINE, fine IDs come first, followed by order IDs,
     * so fineIds [1, 2] and orderIds [9] give [1, 2, 9].
     */
    fun getIdsByType(): List<Long> {
        return when (type) {
            PaymentType.TAX -> taxIds
            PaymentType.FINE -> fineIds + orderIds
            PaymentType.ROAD -> roadIds
        }
    }

    enum class PaymentCategory {
        FINE,
        ORDER,
        TAX,
        ROAD
    }
}
