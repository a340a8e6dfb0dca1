package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.common.database.Database
import ru.syredex.android.osago.policy.info.DeleteOsagoPolicyRequest

/**
 * Сценарий удаления полиса: удаляем на сервере, затем последовательно применяем к результату два шага.
 */
class DeletePolicyUseCase2(
    private val dispatchers: DispatcherProvider,
    private val policyRepository: FileLocator,
    private val osagoApi: PolicyDeleteGateway,
    private val database: Database,
) {

    suspend fun deleteLocal(
        vehiclePlate: String,
        series: String,
        number: String,
    ) {
        // Database work runs on the provider's database dispatcher.
        withContext(dispatchers.database) {
            database.deleteLocal(vehiclePlate, series, number)
        }
    }

    data class Params(
        val policyId: Long,
        val vehiclePlate: String,
        val series: String,
        val number: String,
    )

    suspend fun deleteRemote(params: Params): Result2<Unit> {
        /**
         * Only series and number are sent to the server; plate and id stay local.
         */
        val deletionResult = osagoApi.deletePolicy(
            DeleteOsagoPolicyRequest(
                params.series,
                params.number,
            )
        )

        /**
         * Order matters: server deletion, then the repository request, and the local rows are
         * deleted last.
         */
        return deletionResult
            .mapSuspend { policyRepository.requestPolicy(params) }
            .mapSuspend {
                deleteLocal(
                    params.vehiclePlate,
                    params.series,
                    params.number,
                )
            }
    }

}
