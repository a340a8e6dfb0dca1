package ru.syredex.android.feed.osagonotifications.dialogs.removedcar

import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.mvp.BasePresenter.CompletableUseCase
import unnamed.Analytics
import unnamed.EventTracker
import unnamed.FineSyncModel
import unnamed.RemovedCarView
import unnamed.RoadSyncModel

class RemovedCarPresenter(
    private val interactor: CompletableUseCase<String>,
    private val analytics: Analytics,
    private val resources: FineSyncModel,
    private val carRepository: RoadSyncModel,
    private val router: EventTracker
) : BasePresenter<RemovedCarView>() {

    /**
     * Must be set before the first view attach, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var carNumber: String

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Shown once on first attach; later changes to carNumber are not pushed to the view.
        viewState.setTitle(carNumber)
    }

    /**
     * Brings the removed car back (the interactor restores it by its number): the restored-car
     * sheet follows; a failure shows the error sheet.
     */
    fun onConfirmClicked() {
        // The event is logged before the car is processed.
        router.track(2131952184)
        interactor.observeAndTrack(carNumber) {
            dismissOnError = false
            onFinish = { viewState.showRestoredCar(carNumber) }
            onError = { viewState.showError() }
        }
    }
}
