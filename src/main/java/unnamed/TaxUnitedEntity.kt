/*
 * Holds a united tax with its document, current and optional upcoming amounts, payment history and
 * details, and converts itself to TaxUnited. The conversion rebuilds the document as Tax.Document
 * from type and number, passes the history list on unchanged and maps each detail to a short form.
 */
package unnamed

import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.entities.TaxUnited
import ru.syredex.android.taxes.entities.TaxDetail
import ru.syredex.android.taxes.entities.TaxDetailShort
import ru.syredex.android.taxes.entities.TaxPayInfo

/**
 * Сущность единого налога
 */
data class TaxUnitedEntity(
    val id: Long,
    val description: String,
    val documentEntity: TaxDocumentEntity,
    val amount: Long,
    val amountUpcoming: Long?,
    val history: List<TaxPayInfo>,
    val details: List<TaxDetail>,
) {
    /**
     * Модель единого налога [TaxUnited]
     */
    fun toTaxUnited(): TaxUnited = TaxUnited(
        id,
        description,
        Tax.Document(documentEntity.type, documentEntity.number),
        amount, amountUpcoming,
        history,
        details.map {
            // Only the title and value of each detail carry over; the order and count of details
            // stay the same.
            TaxDetailShort(it.title, it.value)
        },
    )
}
