package unnamed

class SuspendPipeline(
    private val backendApi: BackendApi,
    private val mapper: FeatureToggles,
    private val gateway: EventTracker,
    private val scheduler: ResourceFormatter
) {
    /**
     * The identity lambdas leave values unchanged; only gateway.updateFeaturesCoroutine transforms
     * anything.
     */
    suspend fun runSuspending(): Any? {
        return backendApi.getFeatures()
            .mapRight { features -> features }
            .mapSuspend { features -> gateway.updateFeaturesCoroutine(features) }
            .mapRightSuspend { result -> result }
    }
}
