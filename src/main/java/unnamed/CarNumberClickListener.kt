/*
 * On click, takes the dialog presenter's car numbers, runs its notifications action with its
 * interactor, those numbers and a state action built from both, then tracks the tap through its
 * router.
 */
package unnamed

import android.view.View
import ru.syredex.android.feed.osagonotifications.dialogs.restorednotifications.RestoredNotificationsPresenter

class CarNumberClickListener(private val holder: RestoredNotificationsDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        val presenter: RestoredNotificationsPresenter = holder.presenter
        val carNumbers = presenter.carNumbers
        val presenterStateAction = RestoredNotificationsStateAction(presenter, carNumbers)
        presenter.applyNotificationsAction(presenter.interactor, carNumbers, presenterStateAction)
        EventTracker.trackEventById(presenter.router, R.string.event_restored_push_open_request_ok_tap)
    }
}
