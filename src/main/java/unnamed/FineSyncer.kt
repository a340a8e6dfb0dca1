/*
 * Abstract contract for loading, observing and saving SnilsEntity items, with one concrete save
 * that skips duplicates.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

abstract class FineSyncer {

    abstract suspend fun getRemoteById(id: Long): SnilsEntity?

    abstract suspend fun fetchByKey(
        key: String
    ): SnilsEntity?

    abstract suspend fun handleResponse(): Int

    abstract fun observeChanges(): Flow<List<SnilsEntity>>
    abstract suspend fun saveItems(vararg items: SnilsEntity)

    abstract suspend fun fetchIds(
        vehicles: List<Long>,
    )

    abstract suspend fun fetchExistingIds(vararg items: SnilsEntity): List<Long>

    abstract suspend fun loadLocalItems(): List<SnilsEntity>

    // Saves only the items whose ids are not returned by fetchExistingIds
    suspend fun syncFines(items: Array<SnilsEntity>) {
        // One lookup covers the whole array. If it returns no ids, every item reaches saveItems.
        // If all items match, saveItems gets an empty vararg.
        val existingIds = fetchExistingIds(*items)
        saveItems(*items.filter { it.id !in existingIds }.toTypedArray())
    }

}
