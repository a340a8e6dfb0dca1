package unnamed

/**
 * Tells the backend which sale placements were shown, by the names their promo responses carry.
 */
class PromoInteractor(
    private val api: BackendApi,
    private val errorReporter: ErrorReporter,
    val dispatchers: DispatcherProvider
) {
    suspend fun sendLoadedScreenEvent(names: List<String>) {
        names.forEach { name ->
            val result = api.saveSalePlacementShow(name)
            if (result is Result.Failure) {
                errorReporter.reportError(result.error, true)
            }
        }
    }
}
