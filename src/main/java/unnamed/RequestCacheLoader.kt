/*
 * Fetches transports for a document key from the backend and stores them in ParamHolder under that
 * key. refreshPage first reads the id of the first stored profile, or -1 if there is none, and
 * passes it to storePage as physicalId.
 */
package unnamed

import ru.syredex.android.common.database.Database

class RequestCacheLoader(
    private val api: BackendApi,
    private val database: Database,
    private val cache: ParamHolder,
) {

    suspend fun getLatestTimestamp(): Long {
        val profile = database.policyDao.getAllProfiles().firstOrNull()
        return profile?.profileId ?: -1
    }

    /**
     * request.key is split on spaces: "X 777" gives documentType "X" and documentNumber "777", and
     * any further tokens are ignored.
     */
    suspend fun storePage(physicalId: Long, request: PageRequest): Result<RequestCache> =
        api.findCarByGrz(
            physicalId = physicalId,
            documentType = request.key.split(" ")[0],
            documentNumber = request.key.split(" ")[1],
        )
            .mapSuspend { TransportByGrzResponse(it) }
            .flatMapSuspend {
                val response = it.transportByGrz
                // A null transportByGrz is stored as an empty, non-temporary list.
                val isTemp = response?.transportListIsTemp ?: false
                val paramValue = ParamHolder.ParamValue.create(
                    transports = response?.transportList.orEmpty(),
                    isTemp = isTemp
                )
                cache.storeValue(request.key, paramValue)
            }

    suspend fun refreshPage(request: PageRequest): Result<RequestCache> {
        val timestamp = getLatestTimestamp()
        return storePage(timestamp, request)
    }

    class PageRequest(
        val key: String,
        val value: ParamHolder.ParamValue,
    )
}
