/*
 * Loads promo content for the response's placement group id; a missing feature data or id yields
 * Success(None) without a load.
 */
package unnamed

import ru.syredex.android.common.network.response.FeatureDataResponse

class PromoDataFetchCoroutine(
    private val useCase: ContentRepository,
) {
    suspend operator fun invoke(response: FeatureDataResponse): Result<Exception, ContentRepository.PromoContent> =
        response.featureData?.salePlacementGroupId
            ?.toInt()
            ?.let { useCase.loadAndMap(it) }
            ?: Result.Success(ContentRepository.PromoContent.None)
}
