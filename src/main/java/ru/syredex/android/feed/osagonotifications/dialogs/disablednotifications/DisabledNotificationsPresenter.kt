package ru.syredex.android.feed.osagonotifications.dialogs.disablednotifications

import ru.syredex.android.common.mvp.BasePresenter
import unnamed.Analytics
import unnamed.DisabledNotificationsView
import unnamed.EventTracker
import unnamed.ListDataSource

/**
 * Presenter for the disabled-notifications dialog; it holds its injected services and the car
 * selection.
 */
class DisabledNotificationsPresenter(
    private val interactor: ListDataSource,
    private val analytics: Analytics,
    private val router: EventTracker
) : BasePresenter<DisabledNotificationsView>() {

    /**
     * Starts null and is assigned from outside after construction.
     */
    var selectedCars: List<String>? = null

}
