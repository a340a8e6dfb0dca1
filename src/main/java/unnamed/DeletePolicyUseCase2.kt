package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.osago.policy.info.DeleteOsagoPolicyRequest

/**
 * Сценарий удаления полиса: удаляем на сервере, затем папку фото полиса на устройстве.
 */
class DeletePolicyUseCase2(
    private val dispatchers: DispatcherProvider,
    private val policyRepository: FileLocator,
    private val osagoApi: BackendApi,
) {

    suspend fun deleteLocal(
        vehiclePlate: String,
        series: String,
        number: String,
    ) {
        // The policy's photo folder is removed on the provider's io dispatcher.
        withContext(dispatchers.io()) {
            policyRepository.resolveFile(vehiclePlate, series, number).deleteRecursively()
        }
    }

    data class Params(
        val policyId: Long,
        val vehiclePlate: String,
        val series: String,
        val number: String,
    )

    suspend fun deleteRemote(params: Params): Result<Exception, Unit> {
        /**
         * Only series and number are sent to the server; plate and id stay local.
         */
        val deletionResult = osagoApi.removeOsagoPolicy(
            DeleteOsagoPolicyRequest(
                params.series,
                params.number,
            )
        )

        /**
         * Order matters: server deletion first; the local photo folder is removed only after it.
         */
        return deletionResult
            .mapSuspend {
                deleteLocal(
                    params.vehiclePlate,
                    params.series,
                    params.number,
                )
            }
    }

}
