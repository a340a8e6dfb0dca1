package ru.syredex.android.feed.osagonotifications.dialogs.restoredcar

import ru.syredex.android.common.mvp.BasePresenter
import unnamed.Analytics
import unnamed.EventTracker
import unnamed.OsagoPhotoView
import unnamed.StringKeyedSource

class RestoredCarPresenter(
    private val interactor: StringKeyedSource,
    private val analytics: Analytics,
    private val router: EventTracker
) : BasePresenter<OsagoPhotoView>() {

    /**
     * Must be assigned before the first attach; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var carNumber: String

    override fun onFirstViewAttach() {
        viewState.showPhoto(carNumber)
    }

    /** The first button only closes the sheet. */
    fun onClick() {
        viewState.close()
    }

    /**
     * Removes the car again (the interactor deletes it by its number): the removed-car sheet
     * follows; a failure shows the error sheet.
     */
    fun removeCar() {
        router.track(2131952181)
        interactor.observeAndTrack(carNumber) {
            dismissOnError = false
            onFinish = { viewState.showTitle(carNumber) }
            onError = { viewState.showProgress() }
        }
    }

}
