package ru.syredex.android.feed.osagonotifications.dialogs.restorednotifications

import ru.syredex.android.common.mvp.BasePresenter
import unnamed.Analytics
import unnamed.EventTracker
import unnamed.NotificationsInteractor
import unnamed.PopupView

class RestoredNotificationsPresenter(
    private val interactor: NotificationsInteractor,
    private val analytics: Analytics,
    private val router: EventTracker
) : BasePresenter<PopupView>() {

    /**
     * Starts null; callers assign the list after construction.
     */
    var notifications: List<String>? = null

}
