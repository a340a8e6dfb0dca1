/*
 * Updates the profile menu view when it attaches. The rate item is hidden once
 * AppRateUtils.showTime.flag() is set. The contacts hint shows unless app notifications are
 * allowed, "channel_id" is not blocked, and the user has both an email and an msisdn.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import ru.syredex.android.profile.top.ProfileMenuPresenter

public class AttachViewCoroutine(private val presenter: ProfileMenuPresenter) {

    public suspend operator fun invoke() {
        val viewState = this.presenter.getViewState()
        val isEnabled = AppRateUtils.showTime.flag()
        viewState.setRateVisible(!isEnabled)
        val user = this.presenter.subscriptionRepository.userController.getUser()
        val context: Context = this.presenter.app
        val areNotificationsEnabled =
            NotificationManagerWrapper(context).notificationManager.areNotificationsEnabled()
        val notificationManager = context.getSystemService("notification") as NotificationManager
        val notificationChannel = notificationManager.getNotificationChannel("channel_id")
        // A missing channel counts as enabled; only an existing channel with importance NONE makes
        // this false.
        val isChannelEnabled = !(notificationChannel != null &&
            notificationChannel.importance == NotificationManager.IMPORTANCE_NONE)
        // The hint is hidden only when notifications are on and both contacts are filled in
        val shouldShow = areNotificationsEnabled && isChannelEnabled &&
            !user.email.isNullOrEmpty() && !user.msisdn.isNullOrEmpty()
        this.presenter.getViewState().setContactsHintVisible(!shouldShow)
    }
}
