/*
 * Stores a transport by converting it to an entity and handing it to the database's batch loader.
 */
package unnamed

import ru.syredex.android.profile.entities.Transport

suspend fun FineRepository.addTransport(transport: Transport) {
  aDatabase.batchLoader().loadBatch(transport.toEntity())
}
