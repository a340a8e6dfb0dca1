/*
 * Wraps BackendApi calls for OSAGO policies and caches the latest list of strings from
 * requestPolicy in a state flow, which starts empty and is exposed read-only through getStateFlow;
 * deletePolicy is passed straight through.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.syredex.android.osago.policy.info.DeleteOsagoPolicyRequest

class OsagoPolicyRepositoryImpl(
    private val repository: BackendApi,
) : OsagoPolicyRepository {

    private val scope = MutableStateFlow<List<String>>(emptyList())

    override fun getStateFlow(): StateFlow<List<String>> {
        return scope.asStateFlow()
    }

    override suspend fun requestPolicy() = repository.getCarPlatesPoliciesStatuses().map {
        scope.value = it
        it
    }

    override suspend fun deletePolicy(request: DeleteOsagoPolicyRequest) =
        repository.removeOsagoPolicy(request)
}
