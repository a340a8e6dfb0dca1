/*
 * Handles a click by switching on the action number fixed at construction. It casts the held
 * fragment to the screen type that action expects and then calls that screen's presenter, so
 * pairing an action with a fragment of another type throws ClassCastException.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.feed.FeedPresenter
import ru.syredex.android.feed.osagonotifications.dialogs.removedcar.RemovedCarPresenter
import ru.syredex.android.profile.dl.ProfileDlFragment

/**
 * Обработчик нажатий для нескольких экранов; экран выбирается по номеру действия
 */
class ActionClickListener(
    private val fragment: Fragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> with(fragment as StsCheckFragment) {
                presenter.onAction(ActionName.SKIP)
            }
            1 -> {
                val presenter: FeedPresenter = (fragment as FeedFragment).presenter
                // The call runs in a new coroutine in the presenter's scope, and onClick returns
                // without waiting for it.
                presenter.presenterScope.launch { presenter.userNotificationsMenuLaunch() }
            }
            2 -> with(fragment as ProfileDlFragment) {
                presenter.submitProfile(collectFormData())
            }
            else -> {
                // Every action other than 0, 1 and 2 comes here, negative values included.
                val presenter: RemovedCarPresenter = (fragment as RemovedCarDialog).presenter
                presenter.analytics.logEvent(2131952184)
                val carNumber = presenter.carNumber
                presenter.processCar(presenter.mode, carNumber, RemovedCarActionCallback(presenter, carNumber, 1))
            }
        }
    }

}
