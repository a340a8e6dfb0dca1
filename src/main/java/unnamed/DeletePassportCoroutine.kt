/*
 * Saves the passport through the use case, then emits Idle on the passport store's sync state
 * flow.
 */
package unnamed

import ru.syredex.android.profile.entities.Passport

suspend fun deletePassportCoroutine(useCase: PassportTaxSaver, passport: Passport) {
    useCase.savePassport(passport)
    useCase.passportStore.stateFlow.emit(TaxSyncModel.SyncState.Idle)
}
