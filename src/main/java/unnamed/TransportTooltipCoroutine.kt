/*
 * Decides once per stored flag whether to act on the add-transport tooltip. If the transport table
 * has at least one row and the preference flag is unset, it writes the flag, tracks an event and
 * calls the view's showEmpty. After the flag is written, later runs skip all three steps.
 */
package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.R
import ru.syredex.android.common.database.Database
import ru.syredex.android.profile.top.ProfilePresenter

class TransportTooltipCoroutine(private val presenter: ProfilePresenter) {
    suspend operator fun invoke() {
        val count = (presenter.sessionManager.database as Database).getTransportDao().getCount()
        val shouldShow = count > 0 &&
            !presenter.accountRepository.prefs.getBoolean(
                "pref_profile_add_transport_tooltip_shown",
                false
            )
        if (shouldShow) {
            // Only the flag write switches to the presenter's UI context. The count query and the
            // view call run in the caller's context.
            withContext(presenter.uiContext) {
                presenter.accountRepository.writeBoolean(
                    "pref_profile_add_transport_tooltip_shown",
                    true
                )
            }
            EventTracker.trackEventById(
                presenter.messageShower,
                R.string.event_profile_transport_add_tooltip_shown
            )
            (presenter.getViewState() as ProfileTopView).showEmpty()
        }
    }
}
