/*
 * Drives the user-notifications screen from its arguments. On the first attach it reads the args
 * held in stateHolder, passes them to notification-bundle handling and then to source handling
 * with the router, sets up the views and opens the url from the args. The args must be in place
 * before the first attach. saveState and restoreState carry them across recreation as a
 * Parcelable.
 */
package ru.syredex.android.feed.notifications.user

import android.os.Parcelable
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import ru.syredex.android.common.test.TestHelper
import unnamed.ArgsHolder
import unnamed.ArgsHolderDelegate
import unnamed.EventTracker
import unnamed.UserNotificationsArgs
import unnamed.UserNotificationsView
import unnamed.applySourceFromIntent
import unnamed.handleNotificationBundle

class UserNotificationsPresenter(
    val router: EventTracker,
    private val notificationMessages: NotificationModel,
    private val notificationSettings: PushNotifier,
    private val testHelper: TestHelper,
) : BasePresenter<UserNotificationsView>(), ArgsHolder<UserNotificationsArgs> {

    val stateHolder: ArgsHolderDelegate<UserNotificationsArgs> =
        ArgsHolderDelegate()

    /**
     * Reads and writes go straight to stateHolder.args, so this property and restoreState change
     * the same value.
     */
    override var args: UserNotificationsArgs by stateHolder::args

    override fun onFirstViewAttach() {
        val args = stateHolder.args
        handleNotificationBundle(args, notificationMessages, notificationSettings)
        applySourceFromIntent(args, router)
        viewState.setupViews()
        viewState.openUrl(stateHolder.args.url)
    }

    fun restoreState(state: Parcelable) {
        // The state must be a UserNotificationsArgs; any other Parcelable makes the cast throw
        // ClassCastException.
        stateHolder.args = state as UserNotificationsArgs
    }

    fun saveState(): Parcelable = stateHolder.args
}
