/*
 * Packs the latest values of the screen's five sources (config, debts list, fine result, features,
 * photo info) into one InternalResult; as a suspend function type, an instance can serve directly
 * as the transform of a five-flow combine.
 */
package ru.syredex.android.fines.details

import ru.syredex.android.fines.details.FineDetailsPresenter.FeatureData2
import ru.syredex.android.fines.details.FineDetailsPresenter.InternalResult
import ru.syredex.android.fines.details.FineDetailsPresenter.PhotoInfo
import unnamed.FineDetailsData.FineResult
import unnamed.Result2

internal class StateBuilderCoroutine : suspend (FineDetailsScreenConfig, List<Any>, Result2<Exception, FineResult>, FeatureData2, PhotoInfo) -> InternalResult {
    override suspend fun invoke(
        config: FineDetailsScreenConfig,
        debts: List<Any>,
        resource: Result2<Exception, FineResult>,
        features: FineDetailsPresenter.FeatureData2,
        data: FineDetailsPresenter.PhotoInfo
    ): InternalResult {
        return InternalResult(config, debts, resource, features, data)
    }
}
