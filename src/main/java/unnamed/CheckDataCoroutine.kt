/*
 * Picks a startup SyncResult from local storage and the transport list. The checks go in order:
 * review not allowed, then stored DL rows or a log count above zero, then the sts fields of the
 * transports.
 */
package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.profile.entities.Transport

suspend fun checkDataCoroutine(
    database: Database,
    useCase: StartupSync,
    transports: ArrayList<Transport>,

    ): StartupSync.SyncResult {

    val needsDriverSync = database.getDlDao().loadAll().isNotEmpty()
    val needsVehicleSync = database.getLogsDao().fetchAll() > 0
    val needsReview = needsDriverSync || needsVehicleSync

    // With no sts anywhere, firstWithoutSts is just the first transport. For example, [A, B] gives
    // GrzDataResult from A, and an empty list falls through to UnavailableResult.
    val hasWithSts = transports.any { it.sts != null }
    val firstWithoutSts = transports.firstOrNull { it.sts == null }

    val reviewAllowed = useCase.configStore.isReviewAllowed()
    return when {
        !reviewAllowed -> StartupSync.SyncResult.UnavailableResult
        needsReview -> {
            StartupSync.SyncResult.EmptyResult
        }

        firstWithoutSts != null && !hasWithSts -> {
            StartupSync.SyncResult.GrzDataResult(
                id = firstWithoutSts.id,
                plate = firstWithoutSts.plateNumber,
                region = firstWithoutSts.plateRegion
            )
        }

        hasWithSts -> {
            StartupSync.SyncResult.EmptyResult
        }

        else ->
            StartupSync.SyncResult.UnavailableResult
    }
}
