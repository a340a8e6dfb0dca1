/*
 * Shows the notification settings entry only when the config flag is true; missing features or a
 * null flag hide it.
 */
package unnamed

import ru.syredex.android.profile.top.ProfileMenuPresenter

suspend fun ProfileMenuPresenter.setupNotificationSettingsVisibility() {
    val isNotificationsSettingsEnabled =
        tracker.getAppConfig().features?.isFlutterNotificationsSettingsEnabled == true
    viewState.setNotificationSettingsVisible(isNotificationsSettingsEnabled)
}
