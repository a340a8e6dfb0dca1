package unnamed

import kotlinx.coroutines.flow.Flow

abstract class TollRoadItemsLoader {

    abstract fun flowForAll(): Flow<List<DlEntity>>

    abstract fun flowForIds(): Flow<Int>

    abstract fun flowForItems(): Flow<List<DlEntity>>

    abstract suspend fun loadAll(): List<DlEntity>

    abstract suspend fun loadById(id: Long)

    abstract suspend fun fetchById(idList: List<Long>)

    abstract suspend fun findById(id: Long): DlEntity?

    abstract suspend fun fetchIds(vararg items: DlEntity): List<Long>

    abstract suspend fun saveItems(vararg toSave: DlEntity)

    abstract suspend fun clearAll(): Int

    // Items whose insert returned -1 are saved again
    suspend fun fetchItemsById(vararg fines: DlEntity) {
        val idList = fetchIds(*fines)
        // When id values repeat, only the last entity is kept, so at most one of them is saved
        // again.
        val fineMap = fines.associateBy { it.id }
        val filtered = idList.filter { id -> id != -1L }
        // Drops entries whose id equals a returned id. With every id at -1, all items are
        // saved again.
        val forUpdate = fineMap.minus(filtered.toSet()).values.toTypedArray()
        saveItems(*forUpdate)
    }

    abstract suspend fun onChange(): List<DlEntity>
}
