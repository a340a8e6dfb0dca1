/*
 * Reads three DAOs one after another within a single suspend call and wraps each loaded entity in
 * its matching type, returning the three lists together. Passports come from the order DAO, SNILS
 * from the popup DAO's local items and INN from the logs DAO. Each list keeps the order its source
 * iterable yields.
 */
package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.profile.entities.Passport
import ru.syredex.android.profile.entities.Snils

// loads all local tax-document entities (passport, SNILS, INN)
class TaxDocumentsLoader(val database: Database) {

    // aggregates passports, SNILS, and INN entries into a single container
    suspend fun loadTaxDocuments(): TaxDocuments {
        val passportIterable = database.getOrderDao().loadAll()
        // Presizes the list to the source size when the source is a Collection, otherwise to a
        // capacity of 10; an empty source gives an empty list.
        val passports = ArrayList<Passport>(if (passportIterable is Collection<*>) passportIterable.size else 10)
        for (passportEntity in passportIterable) {
            passports.add(Passport(passportEntity))
        }

        val snilsIterable = database.getPopupDao().loadLocalItems()
        val snilsList = ArrayList<Snils>(if (snilsIterable is Collection<*>) snilsIterable.size else 10)
        for (snilsEntity in snilsIterable) {
            snilsList.add(Snils(snilsEntity))
        }

        val innIterable = database.getLogsDao().loadAll()
        val innList = ArrayList<Inn>(if (innIterable is Collection<*>) innIterable.size else 10)
        for (innEntity in innIterable) {
            innList.add(Inn(innEntity))
        }

        return TaxDocuments(passports, snilsList, innList)
    }

    /**
     * innList is typed as ArrayList while the other two lists are typed as List, so callers that
     * construct this class must pass an ArrayList for it.
     */
    data class TaxDocuments(
        val passportList: List<Passport>,
        val snilsList: List<Snils>,
        val innList: ArrayList<Inn>,
    )
}
