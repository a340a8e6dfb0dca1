/*
 * Converts the Sts to a snapshot and merges it into the feed item store of the owner's database.
 */
package unnamed

import ru.syredex.android.common.entities.Sts

internal class AddStsToDbCoroutine2(
    private val owner: FineRepository,
    private val sts: Sts,
) {
    suspend operator fun invoke() {
        owner.database.feedItemStore().mergeAndSave(sts.toSnapshot())
    }
}
