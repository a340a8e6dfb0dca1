/*
 * Deletes a transport record, then sets the repository's loading flag. Success is returned unless
 * delete throws first.
 */
package unnamed

class DeleteTransportUseCase(
    private val repository: TransportRepository,
    private val transportId: Long,
    private val vehicleNumber: String,
    private val ownerId: Long
) {

    suspend fun invoke(): Result2<Unit> {
        repository.delete(transportId, vehicleNumber, ownerId)
        repository.loading.set(true)
        return Result2.Success(Unit)
    }

}
