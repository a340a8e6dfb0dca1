/*
 * Holds one Transport; invoking it converts the Transport to an entity and passes it to loadBatch
 * on the use case's batch loader.
 */
package unnamed

import ru.syredex.android.profile.entities.Transport
import ru.syredex.android.profile.transport.usecases.UpdateTransportUseCase

class UpdateTransportLambda(
    private val useCase: UpdateTransportUseCase,
    private val transport: Transport,
) {

    suspend operator fun invoke() {
        useCase.holder.batchLoader().loadBatch(transport.toEntity())
    }
}
