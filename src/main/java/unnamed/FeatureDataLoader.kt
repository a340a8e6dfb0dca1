package unnamed

import ru.syredex.android.common.network.response.FeatureDataResponse

/** A feature's data from the backend (the graph builds it on the API; ContentRepository reads it). */
class FeatureDataLoader(private val api: BackendApi) {
    suspend fun loadFeatureData(featureId: Int): Result<Exception, FeatureDataResponse> = api.getFeatureData(featureId)
}
