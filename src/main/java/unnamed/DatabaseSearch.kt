package unnamed

import ru.syredex.android.common.database.Database

class DatabaseSearch(private val database: Database) {

    suspend fun hasLocalNumber(number: String): Boolean {
        // Asterisks are stripped from the query here, not from stored numbers.
        val searchNumber = number.removeAsterisks()
        return database.dlDao().fetchAll().any { it.number.contains(searchNumber) }
    }

    /**
     * Here the asterisks are stripped from stored numbers instead, and each stored number is
     * checked for inside the query.
     */
    suspend fun hasRemoteNumber(number: String) = database.snilsDao().fetchAll().any { it.number.removeAsterisks() in number }
}
