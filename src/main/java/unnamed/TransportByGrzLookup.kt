/*
 * Checks the STS number against the requested plate, and on success returns the given transport
 * unchanged.
 */
package unnamed

import ru.syredex.android.profile.entities.Transport

class TransportByGrzLookup(
    private val request: GetCarByGrzUseCase.PageRequest,
    private val repository: GetCarByGrzUseCase,
) {
    suspend operator fun invoke(transport: Transport): Either<Throwable, Transport> {
        // Without a plate there is no network call, and the transport is returned as it is.
        val plate = request.value ?: return Either.Success(transport)
        val keypad = transport.sts?.number ?: ""
        val response = repository.cache.api.confirmStsByNumber(plate.getValue(), keypad)
            .ifError { return@ifError Either.Success(transport) }
        return response.mapSuccess { transport }
    }
}
