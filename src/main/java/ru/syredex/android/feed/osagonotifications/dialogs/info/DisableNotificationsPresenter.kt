package ru.syredex.android.feed.osagonotifications.dialogs.info

import ru.syredex.android.common.mvp.BasePresenter
import unnamed.Analytics
import unnamed.DisableNotificationsView
import unnamed.EventTracker
import unnamed.NotificationsInteractor

class DisableNotificationsPresenter(
    private val interactor: NotificationsInteractor,
    private val analytics: Analytics,
    private val router: EventTracker,
) : BasePresenter<DisableNotificationsView>() {
    /**
     * Must be assigned before the first view attach, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedCar: String
    /**
     * Nullable, unlike selectedCar.
     */
    var notifiedCars: List<String>? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showSelectedCar(selectedCar)
    }

}
