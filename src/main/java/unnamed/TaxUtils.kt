package unnamed

import ru.syredex.android.common.entities.Document
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.entities.TaxUnited
import ru.syredex.android.profile.entities.Passport
import ru.syredex.android.profile.entities.Snils

/**
 * What the taxes list asks of its taxes and documents.
 */
object TaxUtils {

    @JvmStatic
    fun isTaxUnpaid(tax: Tax): Boolean = tax.status == Tax.Status.NOT_PAID || tax.status == Tax.Status.PAID_PARTIALLY

    @JvmStatic
    fun isUnitedTaxUnpaid(tax: TaxUnited): Boolean = TaxValidator.debtAmount(tax) > 0L

    /** What is owed on a united tax, never below zero. */
    @JvmStatic
    fun unpaidAmount(tax: TaxUnited): Long = TaxValidator.debtAmount(tax).coerceAtLeast(0L)

    @JvmStatic
    fun getStatusDate(tax: Tax, status: Tax.Status): String = tax.paymentDateFor(status)

    /** Whether the document the list shows is of the type an offer is tied to. */
    @JvmStatic
    fun isDocumentOfType(document: PersonalDocument?, type: Document.Type): Boolean = when (document) {
        is Inn -> type == Document.Type.INN
        is Passport -> type == Document.Type.PASSPORT
        is Snils -> type == Document.Type.SNILS
        else -> false
    }
}
