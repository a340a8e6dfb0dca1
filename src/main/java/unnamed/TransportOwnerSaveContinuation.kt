/*
 * Converts the owner to an entity and passes it to retainActiveRequests on the database's request
 * filter.
 */
package unnamed

import ru.syredex.android.profile.entities.TransportOwner

internal suspend fun saveTransportOwner(
    useCase: TransportOwnerUseCase,
    owner: TransportOwner
) {
    useCase.database.captureRequestFilter().retainActiveRequests(owner.toEntity())
}
