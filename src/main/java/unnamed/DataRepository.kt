/*
 * Fetches data for an id from the remote source and passes the result to flatMapAsync, whose block
 * saves it in the database under the same id.
 */
package unnamed

import ru.syredex.android.common.database.Database

class DataRepository(
    private val remoteSource: RemoteDataSource,
    private val database: Database
) {
    suspend fun fetchAndStore(id: Long) = remoteSource
        .fetchData(id)
        .flatMapAsync { result ->
            database.saveData(id, result)
        }
}
