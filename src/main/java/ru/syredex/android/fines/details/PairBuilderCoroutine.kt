/*
 * Wraps a fine result and its feature data in a Pair, so an instance can be passed to combine as
 * the suspend transform that merges two flows into one value.
 */
package ru.syredex.android.fines.details

import ru.syredex.android.fines.details.FineDetailsPresenter.FeatureData2
import unnamed.FineDetailsData.FineResult
import unnamed.Result2

internal class PairBuilderCoroutine : suspend (Result2<Exception, FineResult>, FeatureData2) -> Pair<Result2<Exception, FineResult>, FeatureData2> {
    override suspend fun invoke(
        result: Result2<Exception, FineResult>,
        fineData: FineDetailsPresenter.FeatureData2
    ): Pair<Result2<Exception, FineResult>, FineDetailsPresenter.FeatureData2> {
        return Pair(result, fineData)
    }
}
