package unnamed

import ru.syredex.android.common.database.fine.FineDao_Impl

/**
 * Suspends until the default deleteByIds body finishes for these ids.
 */
suspend fun deleteByIds(dao: FineDao_Impl, ids: List<Long>) {
    // Runs the interface's default deleteByIds body for the generated DAO
    FineDao.deleteByIdsDefault(dao, ids)
}
