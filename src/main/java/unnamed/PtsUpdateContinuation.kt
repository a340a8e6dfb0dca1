/*
 * Stores a Pts locally as a DTO through the use case's tax DAO.
 */
package unnamed

import ru.syredex.android.profile.entities.Pts

class PtsUpdateContinuation(
    val useCase: UpdatePtsUseCase
) {

    suspend operator fun invoke(payload: Pts) {
        useCase.database.getTaxDao().save(payload.toDto())
    }
}
