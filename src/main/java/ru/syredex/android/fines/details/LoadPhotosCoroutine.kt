package ru.syredex.android.fines.details

import ru.syredex.android.R
import unnamed.AnalyticsParams
import unnamed.ApiException
import unnamed.LoadState
import unnamed.NetworkException
import unnamed.Result

class LoadPhotosCoroutine(
    private val presenter: FineDetailsPresenter,
    private val cacheKey: Long,
    private val isForced: Boolean
) {


    suspend fun run() {

        // The start time is stored before loading so the duration below covers the whole cache
        // lookup.
        presenter.photoLoadTracker.lastValue = System.currentTimeMillis()
        // LOADING is emitted before the lookup so the photos state changes as soon as loading
        // begins.
        presenter.photosState.emit(FineDetailsPresenter.PhotosState(LoadState.LOADING, null))

        val itemOpResult = presenter.photoListLoader.loadCachedList(cacheKey)

        when (itemOpResult) {
            is Result.Success -> {
                val l = itemOpResult.value
                presenter.photosState.emit(FineDetailsPresenter.PhotosState(LoadState.COMPLETE, l))
                // Loading time in seconds
                val durationFine: Long = ((System.currentTimeMillis() - presenter.photoLoadTracker.lastValue)/1000)
                val params = AnalyticsParams.of(
                    presenter.photoLoadTracker.resources.getString(R.string.analytics_param_time) to durationFine
                )
                presenter.photoLoadTracker.analytics.sendEvent(params, R.string.analytics_event_load_photo_complete_v2)
            }

            is Result.Failure -> {
                presenter.photosState.emit(FineDetailsPresenter.PhotosState(LoadState.ERROR, null))

                val exception = itemOpResult.exception
                // An ApiException whose source has no message yields empty text rather than the
                // generic error.
                val errorText = when (exception) {
                    is ApiException -> exception.source.message ?: ""
                    is NetworkException -> presenter.resources.getString(R.string.error_unknown_network)
                    else -> presenter.resources.getString(R.string.error_unknown)
                }

                FineDetailsPresenter.showPhotosLoadError(isForced, presenter, errorText)
            }
        }
    }

}
