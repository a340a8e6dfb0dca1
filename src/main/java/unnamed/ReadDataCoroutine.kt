/*
 * Returns the storage reader's data as read, without any conversion.
 */
package unnamed

class ReadDataCoroutine {
    suspend operator fun invoke(storage: StorageDataReader, maintenanceFlag: Boolean): Any? {
        return storage.readData()
    }

}
