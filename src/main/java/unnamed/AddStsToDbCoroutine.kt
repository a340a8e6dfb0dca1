/*
 * Turns the held Sts into a snapshot and merges it into the use case's feed item store whenever it
 * is invoked.
 */
package unnamed

import ru.syredex.android.common.entities.Sts

class AddStsToDbCoroutine(
    private val useCase: AddStsNumberUseCase,
    private val sts: Sts
) {

    suspend fun invoke() {
        useCase.database.feedItemStore.run {
            mergeAndSave(sts.toSnapshot())
        }
    }

}
