package unnamed

abstract class TollRoadItemsLoader {

    abstract fun flowForAll(): QueryFlow

    abstract fun flowForIds(): QueryFlow

    abstract fun flowForItems(): QueryFlow

    abstract suspend fun loadAll(): List<DlEntity>

    abstract suspend fun loadById(id: Long): DlEntity?

    abstract suspend fun fetchById(idList: List<Long>): List<DlEntity>

    abstract suspend fun findById(id: Long): DlEntity?

    abstract suspend fun fetchIds(vararg items: DlEntity): List<Long>

    abstract suspend fun saveItems(vararg toSave: DlEntity)

    abstract suspend fun clearAll()

    // Items whose insert returned -1 are saved again
    suspend fun fetchItemsById(vararg fines: DlEntity) {
        val idList = fetchIds(*fines)
        // When rodlId values repeat, only the last entity is kept, so at most one of them is saved
        // again.
        val fineMap = fines.associateBy { it.rodlId }
        val filtered = idList.filter { id -> id != -1L }
        // Drops entries whose rodlId equals a returned id. With every id at -1, all items are
        // saved again.
        val forUpdate = fineMap.minus(filtered.toSet()).values.toTypedArray()
        saveItems(*forUpdate)
    }

    abstract suspend fun onChange(): NamesData
}
