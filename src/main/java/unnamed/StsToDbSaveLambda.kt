/*
 * Suspending call that converts the held Sts to a snapshot and merges it through snilsDao.
 */
package unnamed

import ru.syredex.android.common.entities.Sts

internal class StsToDbSaveLambda(
    private val owner: UpdateStsAndOwnerUseCase,
    private val sts: Sts,
) {
    suspend operator fun invoke() {
        owner.database.snilsDao.mergeAndSave(sts.toSnapshot())
    }
}
