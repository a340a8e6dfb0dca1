/*
 * Stores a fine through the DAO and returns the fine's own id.
 */
package unnamed

import ru.syredex.android.common.entities.Fine

class LoadFinesLambda(
    private val fineDao: FineDao
) {
    suspend operator fun invoke(fine: Fine): Long {
        fineDao.insertArray(fine.toEntity())
        return fine.id
    }
}
