/*
 * Defines the storage contract for OrganizationEntity records that subclasses implement, covering
 * id lookup, upsert, deletes, counting and observation as flows. On top of these, two concrete
 * methods reconcile stored data: each reads the current state first, then writes only the
 * difference.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

abstract class AbstractItemSync {

    abstract suspend fun getExistingIds(vararg items: OrganizationEntity): List<Long>

    abstract suspend fun upsertItems(vararg items: OrganizationEntity)

    abstract suspend fun deleteById(id: Long)

    abstract suspend fun deleteByIds(ids: List<Long>)

    abstract suspend fun deleteAll()

    abstract suspend fun getAll(): List<OrganizationEntity>

    abstract suspend fun count(): Int

    abstract fun observeById(id: Long): Flow<OrganizationEntity?>

    abstract fun observeAll(): Flow<List<OrganizationEntity>>

    /** Deletes the stored organizations whose ids are not among [ids]. */
    suspend fun deleteOtherThan(ids: List<Long>) {
        // Loads every stored row just to collect its ids, so an empty [ids] marks every stored id
        // for deletion.
        val others = getAll().map { it.id }.filterNot { it in ids }
        // When nothing is stale, for example stored ids 1 and 2 with ids [1, 2], no delete call is
        // made.
        if (others.isNotEmpty()) deleteByIds(others)
    }

    // Stores only those items whose ids are not stored yet
    suspend fun removeMissing(vararg items: OrganizationEntity) {
        val existingIds = getExistingIds(*items)
        val missingItems = items.filter { it.id !in existingIds }
        upsertItems(*missingItems.toTypedArray())
    }
}
