/*
 * Stores fines in one batch insert, carrying flags and creation dates over from stored rows with
 * the same fineId.
 */
package unnamed

import ru.syredex.android.common.entities.Fine

suspend fun FineSyncRepository.saveFines(fines: List<Fine>) {
    val now = System.currentTimeMillis()
    val fineIds = fines.map { it.fineId }

    val existing =
        fetchFineEntities(fineIds)
            .associate { it.fineId to it }

    fines.forEach { fine ->
        val old = existing[fine.fineId]

        if (old != null) {
            fine.isNewFine = old.isNewFine
            fine.isOrderFine = old.isOrderFine
            // Stored rows lacking a creationDate get the same single timestamp that new fines get.
            fine.creationDate = old.creationDate ?: now
        } else {
            fine.isNewFine = true
            fine.creationDate = now
        }
    }

    database.fineDao().insert(*fines.map { it.toEntity() }.toTypedArray())
}
