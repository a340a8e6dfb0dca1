/*
 * Converts one fine to an entity and inserts it through the fine DAO.
 */
package unnamed

import ru.syredex.android.common.entities.Fine

suspend fun FineRepository2.saveFine(fine: Fine) {
    database.fineDao().insert(fine.toEntity())
}
