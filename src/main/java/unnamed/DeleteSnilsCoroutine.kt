/*
 * Syncs the given Snils through the interactor, and only after that call returns does it emit
 * Updated on the interactor's storage state flow.
 */
package unnamed

import ru.syredex.android.profile.entities.Snils

class DeleteSnilsCoroutine(
    private val useCase: SnilsInteractor,
    private val snils: Snils,
) {
    suspend operator fun invoke() {
        useCase.syncSnils(snils)
        useCase.storage.stateFlow.emit(TaxSyncModel.SyncState.Updated)
    }
}
