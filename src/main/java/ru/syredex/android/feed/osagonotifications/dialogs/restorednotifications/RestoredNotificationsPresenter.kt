package ru.syredex.android.feed.osagonotifications.dialogs.restorednotifications

import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.Analytics
import unnamed.EventTracker
import ru.syredex.android.common.notification.NotificationModel
import unnamed.PopupView

class RestoredNotificationsPresenter(
    private val interactor: NotificationModel,
    private val analytics: Analytics,
    private val router: EventTracker
) : BasePresenter<PopupView>() {

    /**
     * Starts null; callers assign the list after construction.
     */
    var notifications: List<String>? = null

    /** Shows the cars whose notifications are back on. */
    fun onMainButtonClick() {
        viewState.showItems(notifications.orEmpty())
    }

    /** The user is fine with it: tracked, and the sheet closes. */
    fun onLikeButtonClick() {
        router.track(R.string.event_restored_push_open_request_ok_tap)
        viewState.close()
    }

}
