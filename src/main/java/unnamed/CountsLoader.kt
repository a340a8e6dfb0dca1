/*
 * Gathers summary counts from several DAOs one after another and packs them into one Result,
 * merging the fine and passport payment counts.
 */
package unnamed

import ru.syredex.android.common.database.Database

/**
 * Обёртка для загрузки данных из базы данных.
 */
class CountsLoader(private val database: Database) {

    /**
     * Every count defaults to zero, so an empty Result needs no arguments.
     */
    data class Result(val transportCount: Int = 0,val dlCount: Int = 0,val innCount: Int = 0,val notPaidCount: Int = 0, val paidCount: Int = 0)

    suspend fun loadCounts(): Result {
        val transportCount  = database.getOrganizationDao().count()
        /**
         * These two counts load every row and take the list size rather than using a count query.
         */
        val dlCount = database.getDlDao().loadAll().size
        val innCount      = database.getLogsDao().loadAll().size

        val fileNotPaidCount = database.getFineDao().countNotPaid()
        val filePaidCount = database.getFineDao().countPaid()
        val passportNotPaidCount = database.getPassportDao().countNotPaid()
        val passportPaidCount = database.getPassportDao().countPaid()

        /**
         * Example: 2 unpaid passports and 3 unpaid fines give notPaidCount 5.
         */
        val notPaidCount = passportNotPaidCount + fileNotPaidCount
        val paidCount = passportPaidCount + filePaidCount

        return Result(transportCount, dlCount,innCount, notPaidCount, paidCount)
    }
}
