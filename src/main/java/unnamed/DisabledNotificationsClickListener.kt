/*
 * Handles a click in the disabled-notifications dialog: it reads the dialog's presenter, tracks an
 * analytics event, then passes the presenter's interactor, car numbers and a SubscribeAllCallback
 * to observeAndTrack.
 */
package unnamed

import android.view.View

import ru.syredex.android.R
import ru.syredex.android.feed.osagonotifications.dialogs.disablednotifications.DisabledNotificationsPresenter

class DisabledNotificationsClickListener(
    private val host: DisabledNotificationsDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val presenter: DisabledNotificationsPresenter = host.presenter

        // The event is tracked before observeAndTrack is started.
        EventTracker.trackEventById(presenter.router, R.string.feed_analytics_disabled_osago_notification_all_button)
        val carNumbers = presenter.carNumbers
        presenter.observeAndTrack(presenter.interactor, carNumbers, SubscribeAllCallback(presenter))
    }
}
