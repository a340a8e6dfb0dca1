package unnamed

import ru.syredex.android.profile.entities.Dc

/** Stores the received [Dc] as a single [DcEntity] through the use case's DAO. */
class UpdateDcSuspendLambda(
    val useCase: UpdateDcUseCase,
) : suspend (Dc) -> Unit {

    override suspend fun invoke(card: Dc) {
        val dao = useCase.database.dcDao()
        val entity = DcEntity(
            id           = card.id,
            transportId  = card.transportId,
            cardNumber   = card.cardNumber,
            issueDate    = card.issueDate,
        )
        // The DAO insert takes an array, so the single entity is wrapped in a one-element array.
        dao.insert(arrayOf(entity))
    }
}
