/*
 * Declares the suspend and Flow-based accessors for InnEntity records that a subclass must
 * implement, plus one concrete step, filterOutExcluded, that chains findExcludedIds into
 * removeItems.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

abstract class DocumentDao2 {
    abstract suspend fun loadItemById(id: Long)
    
    abstract suspend fun fetchByIds(ids: List<Long>)
    
    abstract suspend fun loadAll(): List<InnEntity>
    
    abstract suspend fun fetchItemCount(id: Long): InnEntity?
    
    abstract suspend fun searchByTitle(title: String): InnEntity?
    
    abstract fun getLocalSource(): Flow<Int>
    
    abstract suspend fun fetchAll(): Int
    
    abstract fun getRemoteSource(): Flow<List<InnEntity>>
    
    abstract suspend fun fetchByKey(key: String): InnEntity?
    
    abstract suspend fun findExcludedIds(items: Array<InnEntity>): List<Long>
    
    // Removes every given item whose id is not among the ids returned by findExcludedIds.
    suspend fun filterOutExcluded(items: Array<InnEntity>) {
        // findExcludedIds gets its own copy of the array, so reassigning slots in that copy leaves
        // the caller's array unchanged.
        val frs = items.copyOf()
        val list = findExcludedIds(frs)
        // For example, with item ids 1, 2 and 3 and excluded ids [2], items 1 and 3 remain, and if
        // no ids come back, every item remains.
        val remaining = items.filter { !list.contains(it.id) }.toTypedArray()
        removeItems(items = remaining)
    }
    
    abstract suspend fun removeItems(items: Array<InnEntity>)
}
