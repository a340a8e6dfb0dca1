/*
 * One click listener serves two screens, picked by mode: 0 casts target to
 * DisableNotificationsDialog, any other value casts it to FinesListFragment, so a mismatched
 * target throws ClassCastException.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import ru.syredex.android.feed.osagonotifications.dialogs.info.DisableNotificationsPresenter
import ru.syredex.android.fines.list.FinesListFragment

internal class ClickHandler4(
    val target: Fragment,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Tracks an event, then disables the presenter's notification type for a one-item
                // list holding only the selected car; the callback gets that same list.
                val dialog = target as DisableNotificationsDialog
                val presenter: DisableNotificationsPresenter = dialog.presenter
                presenter.analytics.trackEvent(2131952187)
                val cars = listOf(presenter.selectedCar)
                presenter.disableNotifications(
                    presenter.notificationType,
                    cars,
                    DisableNotificationsCallback(presenter, cars)
                )
            }
            else -> {
                // Turns pull-to-refresh back on and hides the error layout before reloading fines
                // with true.
                val fragment = target as FinesListFragment
                fragment.binding.swipeRefresh.isEnabled = true
                fragment.binding.errorLayout.root.visibility = View.GONE
                fragment.presenter.loadFines(true)
            }
        }
    }
}
