package unnamed

import ru.syredex.android.profile.entities.Transport

class UpdateTransportAction(private val useCase: TransportInfoUseCase, private val transport: Transport) {
    suspend fun execute() {
        // Converts the transport to an entity and hands it to the organization DAO's loadBatch.
        useCase.database.getOrganizationDao().loadBatch(transport.toEntity())
    }
}
