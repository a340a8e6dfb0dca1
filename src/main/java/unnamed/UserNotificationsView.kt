package unnamed

import moxy.MvpView

/** The user's notifications page (UserNotificationsFragment) as UserNotificationsPresenter and its web client drive it. */
interface UserNotificationsView : MvpView {
    fun setupViews()
    fun openUrl(url: String)
    fun onPageLoaded()
    fun sendLogs()
    fun close()
}
