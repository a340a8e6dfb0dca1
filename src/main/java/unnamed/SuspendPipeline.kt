package unnamed

class SuspendPipeline(
    private val backendApi: BackendApi,
    private val mapper: FeatureToggles,
    private val gateway: EventTracker,
    private val scheduler: ResourceFormatter
) {
    /**
     * Fetches the enabled features and stores their ids (FeatureToggles.setFeatures); the identity
     * lambdas leave values unchanged.
     */
    suspend fun runSuspending(): Result<Exception, String> {
        return backendApi.getFeatures()
            .mapRight { features -> features }
            .mapSuspend { response -> mapper.setFeatures(response.features.map { it.id }) }
            .mapRightSuspend { result -> result }
    }
}
