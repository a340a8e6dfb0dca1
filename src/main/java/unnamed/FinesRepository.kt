package unnamed

import ru.syredex.android.common.database.Database

class FinesRepository(
    val database: Database,
    val dataSource: RemoteDataSource,
    val cache: RepositoryCache
) {

    /**
     * Count of fines with their total amount, which may be null.
     */
    data class FinesInfo(
        val count: Int,
        val amount: Long?,
    )
}
