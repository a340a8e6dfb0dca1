/*
 * Writes a transport to the database by converting it with toEntity and passing it to the
 * organization DAO's loadBatch.
 */
package unnamed

import ru.syredex.android.profile.entities.Transport
import unnamed.TransportInfoUseCase as RegistrationTransportUseCase

internal suspend fun updateTransportToDb(useCase: RegistrationTransportUseCase, transport: Transport) {
    val dao = useCase.database.getOrganizationDao()
    dao.loadBatch(transport.toEntity())
}
