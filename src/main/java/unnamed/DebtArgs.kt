/*
 * Bundles everything a debt payment flow needs into one Parcelable value that @Parcelize
 * serializes, so it can travel in a Bundle between screens. Only debtType, openFrom and clickEvent
 * are required; the rest default to empty lists, null, false or PaymentMethod.CARD.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syredex.android.common.entities.Tax

@Parcelize
data class DebtArgs(
    val debtType: PaymentType,
    val fineIds: List<Long> = emptyList(),
    val orderIds: List<Long> = emptyList(),
    val roadIds: List<Long> = emptyList(),
    val taxIds: List<Long> = emptyList(),
    val uinInfoNumberData: UinInfoNumber? = null,
    val openFrom: String,
    val clickEvent: String,
    val paymentType: PaymentMethod = PaymentMethod.CARD,
    val isTaxIpFssp: Boolean = false,
    val partialAmount: Long? = null,
    val taxDocument: Tax.Document? = null,
    val isPayAllTaxes: Boolean = false,
    val scope: String? = null,
    val documentType: String? = null,
    val documentId: Long? = null,
    override val additionalData: Bundle? = null
) : Parcelable, AddTaxDocsHolder {

    /**
     * Picks the ID list that matches debtType; for FINE it concatenates fineIds then orderIds, so
     * fineIds [1, 2] and orderIds [7] give [1, 2, 7]. With no else branch, every PaymentType must
     * appear here.
     */
    fun getIdsByType(): List<Long> = when (debtType) {
        PaymentType.FINE -> fineIds + orderIds
        PaymentType.TAX -> taxIds
        PaymentType.ROAD -> roadIds
    }

    override fun toString(): String =
        "Args(debtType=$debtType, fineIds=$fineIds, orderIds=$orderIds, roadIds=$roadIds, taxIds=$taxIds, " +
            "uinInfoNumberData=$uinInfoNumberData, openFrom=$openFrom, clickEvent=$clickEvent, " +
            "paymentType=$paymentType, isTaxIpFssp=$isTaxIpFssp, partialAmount=$partialAmount, " +
            "taxDocument=$taxDocument, isPayAllTaxes=$isPayAllTaxes, scope=$scope, documentType=$documentType, " +
            "documentId=$documentId, additionalData=$additionalData)"
}
