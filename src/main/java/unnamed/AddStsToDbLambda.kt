/*
 * Inserts the held Sts, converted to an entity, through the use case's database.
 */
package unnamed

import ru.syredex.android.common.entities.Sts

class AddStsToDbLambda(
    private val useCase: AddStsAndOwnerUseCase,
    private val sts: Sts,
) {
    suspend operator fun invoke() {
        useCase.database.stsDao().insert(sts.toEntity())
    }
}
