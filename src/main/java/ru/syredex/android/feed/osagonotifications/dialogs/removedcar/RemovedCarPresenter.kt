package ru.syredex.android.feed.osagonotifications.dialogs.removedcar

import ru.syredex.android.common.mvp.BasePresenter
import unnamed.Analytics
import unnamed.EventTracker
import unnamed.FineSyncModel
import unnamed.RemovedCarView
import unnamed.RoadSyncModel
import unnamed.StringFlowMapper

class RemovedCarPresenter(
    private val interactor: StringFlowMapper,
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
        viewState.showCarNumber(carNumber)
    }
}
