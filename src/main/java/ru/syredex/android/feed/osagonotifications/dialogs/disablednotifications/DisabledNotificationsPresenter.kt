package ru.syredex.android.feed.osagonotifications.dialogs.disablednotifications

import ru.syredex.android.R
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
    val interactor: ListDataSource,
    private val analytics: Analytics,
    val router: EventTracker
) : BasePresenter<DisabledNotificationsView>() {

    /**
     * Starts empty and is assigned from outside after construction (the sheet's "carNumbers").
     */
    var carNumbers: List<String> = emptyList()

    /**
     * Turns the notifications of [carNumbers] back on: the next sheet lists them; a failure shows
     * the info (error) sheet. The request is neither dismissed on error nor cancelled with the
     * presenter.
     */
    fun onRestoreNotificationsClicked() {
        router.track(R.string.feed_analytics_disabled_osago_notification_all_button)
        interactor.observeAndTrack(carNumbers) {
            dismissOnError = false
            cancelOnDestroy = false
            onFinish = { viewState.showRestoredNotifications(carNumbers) }
            onError = { viewState.showError() }
        }
    }

}
