/*
 * Loads the photo list for one cache key and reports progress through the presenter's photosState
 * flow. It emits LOADING first, then COMPLETE with the list or ERROR with none. On success it
 * sends an analytics event with the elapsed time. On failure it picks an error text by exception
 * type and hands it to the presenter.
 */
package ru.syredex.android.fines.details

import ru.syredex.android.R
import java.io.IOException
import unnamed.ApiException
import unnamed.LoadingState
import unnamed.Result

class LoadPhotosCoroutine(
    private val presenter: FineDetailsPresenter,
    private val cacheKey: Long,
    private val isForced: Boolean
) {


    suspend fun run() {

        // The stored start time is read back after the load to compute the duration. For example,
        // 4700 ms elapsed gives 4 after integer division.
        presenter.fineInfoNotifier.lastValue = System.currentTimeMillis()
        presenter.photosState.emit(FineDetailsPresenter.PhotoInfo(LoadingState.LOADING, null))

        val itemOpResult = presenter.cachedListLoader.loadCachedList(cacheKey)

        when (itemOpResult) {
            is Result.Success -> {
                val l = itemOpResult.value
                presenter.photosState.emit(FineDetailsPresenter.PhotoInfo(LoadingState.COMPLETE, l))
                // Loading time in seconds
                val durationFine: Long = ((System.currentTimeMillis() - presenter.fineInfoNotifier.lastValue)/1000)
                val params = mapOf(
                    presenter.fineInfoNotifier.resourceProvider.getString(R.string.analytics_param_time) to durationFine
                )
                presenter.fineInfoNotifier.resources.sendEvent(params, R.string.analytics_event_load_photo_complete_v2)
            }

            is Result.Failure -> {
                presenter.photosState.emit(FineDetailsPresenter.PhotoInfo(LoadingState.ERROR, null))

                val exception = itemOpResult.exception
                // For an ApiException the text is its error's errorMessage, or an empty string
                // when that is null.
                val errorText = when (exception) {
                    is ApiException -> exception.error.errorMessage ?: ""
                    is IOException -> presenter.fineInfoNotifier.resourceProvider.getString(R.string.error_unknown_network)
                    else -> presenter.fineInfoNotifier.resourceProvider.getString(R.string.error_unknown)
                }

                presenter.showFineError(isForced, errorText)
            }
        }
    }

}
