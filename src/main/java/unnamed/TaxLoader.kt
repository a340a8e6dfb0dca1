package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.entities.TaxUnited
import ru.syredex.android.profile.entities.Passport
import ru.syredex.android.profile.entities.Snils

class TaxLoader(
    private val database: Database,
    private val exceptionHandler: ErrorReporter,
) {

    data class TaxInfo(
        val tax: Tax? = null,
        val taxUnited: TaxUnited? = null,
    )

    /**
     * Reads the tax from the taxes table. When that is null, or TaxValidator.isValid passes, it also
     * looks up the united record (taxes_united) by the same ID, keeping the tax.
     */
    suspend fun loadTaxInfo(id: Long): TaxInfo {
        var info = database.getRoadDao().findById(id)?.toTax().let { TaxInfo(tax = it) }

        if (info.tax == null || TaxValidator.isValid(info.tax)) {
            if (info.tax == null) exceptionHandler.reportError(IllegalStateException("Tax is null!"), true)
            info = database.getOsagoDao().getById(id)?.toTaxUnited().let {
                TaxInfo(tax = info.tax, taxUnited = it)
            }
        }

        /**
         * The tax's document wins over the united record's. With no document, info is returned
         * without a name.
         */
        val document = info.tax?.document ?: info.taxUnited?.document ?: return info
        val number = document.number

        /**
         * Each document type is looked up by its number in a different table.
         */
        val doc: PersonalDocument? = when (document.type) {
            Tax.Document.Type.PASSPORT -> database.getOrderDao().queryByKey(number)?.let { Passport(it) }
            Tax.Document.Type.INN -> database.getLogsDao().searchByTitle(number)?.let { Inn(it) }
            Tax.Document.Type.SNILS -> database.getPopupDao().fetchByKey(number)?.let { Snils(it) }
        }

        // Falls back to the document number, or to an empty name when nothing was found.
        val name = doc?.displayName ?: doc?.number ?: ""
        /**
         * The same name is written to whichever of the two records is present.
         */
        info.tax?.label = name
        info.taxUnited?.docName = name

        return info
    }
}
