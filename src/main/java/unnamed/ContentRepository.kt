/*
 * Loads promo content and maps it to PromoContent: a dialog, a full-screen page, a banner of grid
 * widgets, or none. loadResult chains FeatureDataLoader and PromoDataFetchCoroutine and always
 * ends in Success, turning any failure into None. loadAndMap passes placement data from BackendApi
 * through PromoResponseHandler.
 */
package unnamed

class ContentRepository(
    val client: BackendApi,
    val converter: FeatureDataLoader,
    val dispatcher: ErrorReporter,
) {
    enum class DisplayMode(val value: String) {
        FULL_SCREEN("fullscreen"),
        DIALOG("modal"),
        BANNER("banner"),
        NONE("");

        companion object
    }

    sealed class PromoContent {

        /**
         * toString prints the name Dialog, not Dialog2.
         */
        data class Dialog2(val url: String, ) : PromoContent() {
            override fun toString(): String {
                return "Dialog(url=$url)"
            }
        }
        data class FullScreen(val url: String) : PromoContent(){
            override fun toString(): String {
                return "FullScreen(url=$url)"
            }
        }
        data class Banner(val widgets: List<GridWidgetItem>, val name: String?) : PromoContent()
        object None : PromoContent()
    }

    data class PromoTypeWrapper(val promoType: PromoContent, val featureId: Int)

    suspend fun loadResult(featureId: Int): Result<Exception, PromoTypeWrapper> {
        /**
         * flatMapSuspend runs the fetch on the loaded feature data, so a failure in either step
         * reaches the when below.
         */
        val loaded = converter.loadFeatureData(featureId)
            .flatMapSuspend { PromoDataFetchCoroutine(this).invoke(it) }
        // A failed load falls back to no promo.
        val result: Result<Exception, PromoContent> = when (loaded) {
            is Result.Success -> Result.Success(loaded.value)
            is Result.Failure -> Result.Success(PromoContent.None)
        }
        return result.mapRight { value -> PromoTypeWrapper(promoType = value, featureId = featureId) }
    }

    suspend fun loadAndMap(clientId: Int): Result<Exception, PromoContent> {
        // The handler's result is cast to PromoContent, and mapRight applies the handler only to
        // the placement data.
        return client.getSalePlacementData(clientId).mapRight { PromoResponseHandler(0, this).invoke(it) as PromoContent }
    }
}
