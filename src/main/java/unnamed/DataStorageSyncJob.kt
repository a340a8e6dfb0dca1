/*
 * Waits for the first emission of the storage's data source and returns it as a value map, or an
 * empty map when that emission is null.
 */
package unnamed

class DataStorageSyncJob(
    private val storage: JavaDataStorage,
) {

    suspend fun run(): Any {
        val snapshot = storage.dataSource.getData().first()
        val result = if (snapshot != null) {
            snapshot.toValueMap()
        } else {
            emptyMap<Any, Any>()
        }

        return result
    }
}
