package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.syredex.android.common.database.Database

/**
 * The stored tax documents (INNs, passports, SNILS) the tax sync and the taxes list read.
 */
class TaxStorage(
    val database: Database,
    val preferences: Preferences,
    val dispatchers: DispatcherProvider
) {

    /**
     * The number of stored tax documents; the three counts run concurrently and are summed.
     */
    suspend fun getDocumentCount(): Int = coroutineScope {
        val innCount = async { database.getLogsDao().fetchAll() }
        val passportCount = async { database.getOrderDao().sendRequest() }
        val snilsCount = async { database.getPopupDao().handleResponse() }
        innCount.await() + passportCount.await() + snilsCount.await()
    }
}
