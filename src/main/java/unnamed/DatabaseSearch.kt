/*
 * Looks up numbers in several database tables, with some checks ignoring asterisks.
 */
package unnamed

import ru.syredex.android.common.database.Database

class DatabaseSearch(private val database: Database) {

    /**
     * Strips asterisks from the query, so "12*34" becomes "1234" and matches a stored "AB1234".
     */
    suspend fun hasLocalNumber(number: String): Boolean {
        val searchNumber = number.removeAsterisks()
        return database.getDlDao().loadAll().any { it.number.contains(searchNumber) }
    }

    /**
     * Here the asterisks come off each stored number instead, and that number must then appear
     * inside the unchanged query.
     */
    suspend fun hasRemoteNumber(number: String) = database.getSnilsDao().fetchAll().any { it.number.removeAsterisks() in number }

    /** Whether a transport other than transportId holds an STS with this number. */
    suspend fun hasOtherTransportWithSts(number: String, transportId: Long) =
        database.getOrganizationDao().refresh().any { it.stsEntity?.number == number && it.transportEntity.id != transportId }
}

private fun String.removeAsterisks(): String = replace("*", "")
